package app.ui;

import android.view.KeyEvent;
import android.view.View;

import com.sara777.androidmatkaa.ChatStart;

public final class ChatStartKeyListener implements View.OnKeyListener {
   public final ChatStart activity;

   public ChatStartKeyListener(ChatStart activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      int requestCode = ChatStart.requestCode;
      if (keyCode == 66) {
         ChatStart activity = this.activity;
         g5.b_2 loadingDialog = new g5.b_2(activity, 23);
         loadingDialog.T();
         y3.j_2 queue = com.bumptech.glide.c_2.t(activity.getApplicationContext());
         y3.i_2 request = new SessionRequest(activity, AppConfig.baseUrl + "/conversations/search/" + activity.searchInput.getText().toString(), new ChatStartCallback(activity, loadingDialog, 0), new ChatStartCallback(activity, loadingDialog, 1), 0);
         request.w = new e3.e_2(0);
         queue.a(request);
         activity.progressView.setVisibility(0);
         return true;
      } else {
         return false;
      }
   }

}
