/*
 * Drives countdowns on a one-second tick: a 60-second resend wait for OTP verification or account
 * recovery, and a 5-second wait before the transaction screen returns to the main screen. The mode
 * picks which screen's text each tick updates and what happens at the end. The target holds the
 * object that leads to that screen.
 */
package app.ui;

import android.content.Intent;
import android.os.CountDownTimer;

import com.android.volley.Response;

import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.OTPVerification;
import com.sara777.androidmatkaa.ReoverAccount;
import com.sara777.androidmatkaa.TransactionUpdate;

import newps.classic.R;

public final class OtpCountDownTimer extends CountDownTimer {
    /**
     * 0 and 1 come from the listener constructor and 2 from the TransactionUpdate one. The default
     * branches cast target to TransactionUpdate, so the listener constructor must be given only 0
     * or 1.
     */
    public final int mode;
    public final Object target;

    public OtpCountDownTimer(TransactionUpdate transactionUpdate) {
        super(5000, 1000);
        this.mode = 2;
        this.target = transactionUpdate;
    }

    public OtpCountDownTimer(Response.Listener listener, int kind) {
        super(60000, 1000);
        this.mode = kind;
        this.target = listener;
    }

    @Override
    public final void onFinish() {
        switch (this.mode) {
            case 0:
                OTPVerification verification = ((OtpResponseListener) this.target).activity;
                verification.resendText.setText(verification.getString(R.string.resend_otp));
                return;
            case 1:
                // For mode 1, the listener must be a ResponseHandler whose target is the
                // ReoverAccount screen.
                ReoverAccount account = (ReoverAccount) ((app.response.ResponseHandler) this.target).target;
                account.resendText.setText(account.getString(R.string.resend_otp));
                return;
            default:
                TransactionUpdate update = (TransactionUpdate) this.target;
                Intent intent = new Intent(update.getApplicationContext(), MainActivity.class);
                // The new MainActivity clears any activities above it in its task, and the
                // transaction screen then finishes itself.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                update.startActivity(intent);
                update.finish();
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.mode) {
            case 0:
                OtpResponseListener listener = (OtpResponseListener) this.target;
                // Integer division floors, so 59400 ms left shows "wait 59 sec".
                listener.activity.resendText.setText("wait " + millisUntilFinished / 1000 + " sec");
                return;
            case 1:
                ReoverAccount account = (ReoverAccount) ((app.response.ResponseHandler) this.target).target;
                account.resendText.setText("wait " + millisUntilFinished / 1000 + " sec");
                return;
            default:
                TransactionUpdate update = (TransactionUpdate) this.target;
                update.redirectText.setText("will redirect back automatically in " + millisUntilFinished / 1000 + " secs...");
                return;
        }
    }
}
