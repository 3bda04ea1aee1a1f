/*
 * On the Enter key, searches conversations for the text in the search field. It shows a loading
 * dialog, queues a request to baseUrl plus /conversations/search/ plus the query, and reveals the
 * result list at once. Success and failure both go to ChatStartCallback, as modes 0 and 1, with
 * the same dialog so either can close it.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

import app.loading.LoadingDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import com.sara777.androidmatkaa.ChatStart;

public final class ChatStartKeyListener implements View.OnKeyListener {
   public final ChatStart activity;

   public ChatStartKeyListener(ChatStart activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      // Any other key returns false, so the field still handles it normally.
      if (keyCode == KeyEvent.KEYCODE_ENTER) {
         ChatStart activity = this.activity;
         LoadingDialog loadingDialog = new LoadingDialog(activity, 23);
         loadingDialog.show();
         RequestQueue queue = Volley.newRequestQueue(activity.getApplicationContext());
         Request request = new SessionRequest(activity, DialogHelper.baseUrl + "/conversations/search/" + activity.searchInput.getText().toString(), new ChatStartCallback(activity, loadingDialog, 0), new ChatStartCallback(activity, loadingDialog, 1), 0);
         // The retry policy gets an initial timeout of 0 ms with Volley's default retry count and
         // backoff multiplier.
         request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
         queue.add(request);
         activity.resultList.setVisibility(View.VISIBLE);
         return true;
      } else {
         return false;
      }
   }

}
