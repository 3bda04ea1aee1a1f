package app.ui;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sara777.androidmatkaa.Wallet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WalletCallback implements y3.l_2, y3.k_2, c.b_2 {
    public final Wallet walletScreen;
   public WalletCallback(Wallet wallet) {
      this.walletScreen = wallet;
   }

 @Override
 public void c(Object data) {
      c.a_2 result = (c.a_2) data;
      int requestCode = Wallet.requestCode;
      if (result.m == -1) {
         Handler lockHandler = AppInit.lockHandler;
      }
   }

 @Override
 public void i(y3.m_2 error) {
   int requestCode = Wallet.requestCode;
   error.printStackTrace();
   this.walletScreen.loadingDialog.I();
   Toast.makeText(this.walletScreen, "Check your internet connection", 0).show();
 }

 @Override
 public void f(Object result) {
      String response = (String) result;
      this.walletScreen.loadingDialog.I();
      Log.e("edsa", "efsdc" + response);

      try {
         JSONObject jsonObject = new JSONObject(response);
         ArrayList values = new ArrayList();
         ArrayList type = new ArrayList();
         ArrayList time = new ArrayList();

            int position = 0;
            JSONArray dataArray = jsonObject.getJSONArray("data");

         for(int count = dataArray.length(); position < count; ++position) {
            JSONObject data = dataArray.getJSONObject(position);
            String amount = data.getString("amount");
            values.add(amount);
            String remark = data.getString("remark");
            type.add(remark);
            String date = data.getString("date");
            time.add(date);
         }

         ListAdapter adapter = new ListAdapter(0);
         adapter.firstColumn = (new ArrayList());
         adapter.secondColumn = (new ArrayList());
         ArrayList remarks = new ArrayList();
         adapter.firstColumn = (type);
         adapter.secondColumn = (values);
         adapter.thirdColumn = (time);
         walletScreen.recyclerView.setLayoutManager(new GridLayoutManager(1));
         walletScreen.recyclerView.setAdapter(adapter);
      } catch (JSONException e) {
         e.printStackTrace();
         this.walletScreen.loadingDialog.I();
      }

 }
}
