/*
 * Handles the withdraw screen's back and submit taps, chosen by the mode fixed at construction.
 * Submitting runs a chain of checks, each stopping at its first failure with a field error or a
 * dialog. The coin amount must be present and not "0", at least the stored minimum, and covered by
 * the wallet according to DialogHelper.hasEnoughWallet. After that, the selected payout method's
 * own fields must be filled. Only when all checks pass does it show a loading dialog and queue a
 * WithdrawRequest.
 */
package app.ui;

import android.content.Context;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.UiHelper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import com.sara777.androidmatkaa.withdraw;

import app.loading.LoadingDialog;
import newps.classic.R;

/**
 * Mode 0 leaves the screen. Any other mode validates the withdraw form and sends it.
 */
public final class WithdrawSubmitClickListener implements View.OnClickListener {
   public final int mode;
   public final withdraw withdrawActivity;

   public WithdrawSubmitClickListener(withdraw withdrawActivity, int mode) {
      this.mode = mode;
      this.withdrawActivity = withdrawActivity;
   }

   @Override
   public void onClick(View view) {
      switch(this.mode) {
      case 0:
         this.withdrawActivity.finish();
         return;
      default:
         withdraw activity = this.withdrawActivity;
         // Only the literal "0" is rejected here. A value such as "00" passes and is caught by the
         // minimum check below.
         if (!UiHelper.isEmpty(activity.coinsInput) && !activity.coinsInput.getText().toString().equals("0")) {
            // UiHelper parses this value for the minimum check, while the wallet check below
            // reparses the trimmed text with Integer.parseInt.
            int coins = UiHelper.parseNumber(activity.coinsInput);
            // The minimum comes from the stored min_withdraw and defaults to 1000; a non-numeric
            // stored value makes parseInt throw. The error text falls back to
            // DialogHelper.minWithdraw instead. For example, with a minimum of 1000, entering 950
            // shows the error.
            if (coins < Integer.parseInt(activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("min_withdraw", "1000"))) {
               activity.coinsInput.setError("coins must be more than "
                     + activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("min_withdraw", "" + DialogHelper.minWithdraw));
            } else if (DialogHelper.hasEnoughWallet(activity, Integer.parseInt(activity.coinsInput.getText().toString().trim()))) {
               // spinner positions: 0 gpay, 1 paytm, 2 phonepe, 3 bank account, 4 UPI
               if (activity.methodSpinner.getSelectedItemPosition() == 1) {
                  // Each method checks only its own fields and returns on the first empty one, so
                  // at most one error shows per tap.
                  if (UiHelper.isEmpty(activity.paytmInput)) {
                     activity.paytmInput.setError("Enter paytm number");
                     return;
                  }
               } else if (activity.methodSpinner.getSelectedItemPosition() == 2) {
                  if (UiHelper.isEmpty(activity.phonepeInput)) {
                     activity.phonepeInput.setError("Enter phonepe number");
                     return;
                  }
               } else if (activity.methodSpinner.getSelectedItemPosition() == 0) {
                  if (UiHelper.isEmpty(activity.gpayInput)) {
                     activity.gpayInput.setError("Enter gpay number");
                     return;
                  }
               } else if (activity.methodSpinner.getSelectedItemPosition() == 3) {
                  // Bank transfer needs all three fields, checked in this order: account number,
                  // IFSC, holder name.
                  if (UiHelper.isEmpty(activity.accountNumberInput)) {
                     activity.accountNumberInput.setError("Enter account number");
                     return;
                  }

                  if (UiHelper.isEmpty(activity.ifscInput)) {
                     activity.ifscInput.setError("Enter ifsc");
                     return;
                  }

                  if (UiHelper.isEmpty(activity.holderNameInput)) {
                     activity.holderNameInput.setError("Enter account holder name");
                     return;
                  }
               } else if (activity.methodSpinner.getSelectedItemPosition() == 4 && UiHelper.isEmpty(activity.upiInput)) {
                  activity.upiInput.setError("Enter UPI ID");
                  return;
               }

               (activity.loadingDialog = new LoadingDialog(activity, 23)).show();
               // Reached only after the amount passes the minimum and wallet checks and the chosen
               // method's fields are filled. A spinner position above 4 reaches here with no field
               // checks.
               RequestQueue queue = Volley.newRequestQueue(activity.getApplicationContext());
               // Index 1 is passed to the request and to both callbacks.
               Request request = new WithdrawRequest(activity, Utils.appendTwo(new StringBuilder(), DialogHelper.apiUrl, "withdraw"),
                     new WithdrawResponseHandler(activity, 1), new WithdrawErrorListener(activity, 1), 1);
               // Same retry policy as the login request: an initial timeout of 0 ms, with Volley's
               // default retry count and backoff multiplier.
               request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
               queue.add(request);
            } else {
               // Not enough wallet balance: an error dialog is shown and nothing is sent.
               AlertDialog.Builder alert = new AlertDialog.Builder(activity);
               View errorView = LayoutInflater.from(activity).inflate(R.layout.error, null);
               View submit = (TextView) errorView.findViewById(R.id.submit);
               // The dialog is shown only after its submit button is wired to a
               // DialogDismissListener and its window background is cleared.
               AlertDialog dialog = UiHelper.buildDialog(alert, errorView, false);
               submit.setOnClickListener(new DialogDismissListener(dialog, 26));
               dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
               dialog.show();
            }
         } else {
            // Reached when the field is empty or holds exactly "0".
            activity.coinsInput.setError("Enter valid coins");
         }
         return;
      }

   }
}
