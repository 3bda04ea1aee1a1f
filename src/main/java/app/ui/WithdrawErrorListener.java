/*
 * Reacts to a failed Volley request from the withdraw screen by printing the error, closing the
 * screen's loading dialog and showing a connectivity toast.
 */
package app.ui;

import android.widget.Toast;

import com.sara777.androidmatkaa.withdraw;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class WithdrawErrorListener implements Response.ErrorListener {
    public final int mode;
    public final withdraw activity;
    public WithdrawErrorListener(withdraw activity, int mode){
        this.mode=mode;
        this.activity=activity;
    }
    @Override
    public final void onErrorResponse(VolleyError error) {
        // Both arms run the same steps, so mode 0, every other mode and each kind of VolleyError
        // all end with the same message.
        switch (mode){
            case 0:
                error.printStackTrace();
                withdraw infoScreen = this.activity;
                infoScreen.loadingDialog.dismiss();
                Toast.makeText(infoScreen, "Check your internet connection", Toast.LENGTH_SHORT).show();
                break;
            default:
                error.printStackTrace();
                withdraw submitScreen = this.activity;
                submitScreen.loadingDialog.dismiss();
                Toast.makeText(submitScreen, "Check your internet connection", Toast.LENGTH_SHORT).show();
                break;

        }
    }
}
