/*
 * Handles the wallet screen's history request and an activity result. A successful response is
 * read as a data array whose amount, remark and date strings fill three parallel lists. These
 * become the three columns of a ColumnListAdapter shown in a one-column grid. A parsing failure
 * shows an error dialog built from the response, and a network error shows a connection toast.
 * Both close the loading dialog.
 */
package app.ui;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.sara777.androidmatkaa.Wallet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WalletCallback implements Response.Listener, Response.ErrorListener, ActivityResultCallback {
    public final Wallet walletScreen;
   public WalletCallback(Wallet wallet) {
      this.walletScreen = wallet;
   }

 @Override
 public void onActivityResult(Object data) {
      ActivityResult result = (ActivityResult) data;
      if (result.getResultCode() == Activity.RESULT_OK) {
         Handler lockHandler = LockedApplication.lockHandler;
      }
   }

 @Override
 public void onErrorResponse(VolleyError error) {
   error.printStackTrace();
   this.walletScreen.loadingDialog.dismiss();
   Toast.makeText(this.walletScreen, "Check your internet connection", Toast.LENGTH_SHORT).show();
 }

 @Override
 public void onResponse(Object result) {
      String response = (String) result;
      // Dismissed before parsing, so the dialog closes on every outcome of the response.
      this.walletScreen.loadingDialog.dismiss();
      Log.e("edsa", "efsdc" + response);

      try {
         JSONObject jsonObject = new JSONObject(response);
         ArrayList amounts = new ArrayList();
         ArrayList remarkTexts = new ArrayList();
         ArrayList dates = new ArrayList();

            int position = 0;
            JSONArray dataArray = jsonObject.getJSONArray("data");

         // The lists stay index-aligned: entry i of each comes from data element i. A missing key
         // throws, and then no adapter is set.
         for(int count = dataArray.length(); position < count; ++position) {
            JSONObject data = dataArray.getJSONObject(position);
            String amount = data.getString("amount");
            amounts.add(amount);
            String remark = data.getString("remark");
            remarkTexts.add(remark);
            String date = data.getString("date");
            dates.add(date);
         }

         ColumnListAdapter adapter = new ColumnListAdapter(0);
         adapter.firstColumn = (new ArrayList());
         adapter.secondColumn = (new ArrayList());
         ArrayList remarks = new ArrayList();
         // Remark becomes the first column, amount the second and date the third.
         adapter.firstColumn = (remarkTexts);
         adapter.secondColumn = (amounts);
         adapter.thirdColumn = (dates);
         // A GridLayoutManager with span 1 lays rows out as a single vertical list.
         walletScreen.recyclerView.setLayoutManager(new GridLayoutManager(walletScreen, 1));
         walletScreen.recyclerView.setAdapter(adapter);
      } catch (JSONException e) {
         e.printStackTrace();
         try {
            // A body that is valid JSON but lacks a usable data array is passed to
            // showErrorDialog. A body that is not JSON at all is replaced by an empty object.
            DialogHelper.showErrorDialog(this.walletScreen, new JSONObject(response));
         } catch (JSONException ex) {
            DialogHelper.showErrorDialog(this.walletScreen, new JSONObject());
         }
         this.walletScreen.loadingDialog.dismiss();
      }

 }
}
