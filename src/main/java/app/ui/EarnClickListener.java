/*
 * Handles taps on the earn screen by mode: 0 closes the activity, 1 shares a referral message as
 * plain text, and any other mode sends the typed referral code to the server. Sending shows a
 * LoadingDialog stored on the activity, then queues a SessionParamsRequest whose two
 * EarnResponseHandler callbacks work on the same activity.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.UiHelper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import com.sara777.androidmatkaa.earn;

import app.loading.LoadingDialog;
import newps.classic.R;

public final class EarnClickListener implements View.OnClickListener {
   public final int mode;
   public final earn earnActivity;

   public EarnClickListener(earn earnActivity, int mode) {
      this.mode = mode;
      this.earnActivity = earnActivity;
   }

   @Override
   public void onClick(View v) {
      int mode = this.mode;
      earn activity = this.earnActivity;
      switch(mode) {
      case 0:
         activity.finish();
         break;
      case 1:
         Intent shareIntent = new Intent();
         shareIntent.setAction("android.intent.action.SEND");
         StringBuilder sb = new StringBuilder();
         sb.append("Use this referral code ");
         // The code comes from the "cuevasoft" preferences with a null default, and StringBuilder
         // appends a missing code as the text "null".
         sb.append(activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("code", (String)null));
         sb.append(" at signup, Download ");
         sb.append(activity.getString(R.string.app_name));
         sb.append(" and earn money at home, Download link - ");
         // With no stored share_link the message falls back to DialogHelper.shareLink.
         sb.append(activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("share_link", DialogHelper.shareLink));
         shareIntent.putExtra("android.intent.extra.TEXT", sb.toString());
         shareIntent.setType("text/plain");
         activity.startActivity(shareIntent);
         break;
      default:
         // An empty code field only shows an error and sends nothing.
         if (UiHelper.isEmpty(activity.codeInput)) {
            activity.codeInput.setError("Enter valid referral code");
         } else {
            (activity.loadingDialog = new LoadingDialog(activity, 23)).show();
            // A new request queue is built on each tap, from the application context rather than
            // the activity.
            RequestQueue queue = Volley.newRequestQueue(activity.getApplicationContext());
            // Both callbacks are EarnResponseHandler objects on this activity, told apart only by
            // modes 2 and 3.
            Request request = new SessionParamsRequest(activity, activity.url, new EarnResponseHandler(activity, 2), new EarnResponseHandler(activity, 3), 1);
            // Replaced before queue.add is called so the request carries this value from its first
            // send.
            request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Nothing in this method dismisses the loading dialog shown above.
            queue.add(request);
         }
      }

   }
}
