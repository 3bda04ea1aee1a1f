package app.ui;

import android.widget.Toast;

import com.sara777.androidmatkaa.WithdrawDetails;

/**
 * Error callback used with WithdrawDetails requests. Both index branches do the same thing: print
 * the error, call I() on the loading dialog, and show a connection toast.
 */
public final class WithdrawErrorListener implements y3.k_2 {
    public final int index;
    public final WithdrawDetails activity;

    public WithdrawErrorListener(WithdrawDetails activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void i(y3.m_2 error) {
        switch (index) {
            case 0: {
                error.printStackTrace();
                WithdrawDetails details = activity;
                details.loadingDialog.I();
                Toast.makeText(details, "Check your internet connection", Toast.LENGTH_SHORT).show();
            } break;
            default: {
                error.printStackTrace();
                WithdrawDetails details2 = activity;
                details2.loadingDialog.I();
                Toast.makeText(details2, "Check your internet connection", Toast.LENGTH_SHORT).show();
            } break;
        }
    }
}
