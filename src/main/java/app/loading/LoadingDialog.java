/*
 * A modal progress dialog for a running request. The Dialog is built on the first show and reused
 * for later shows, and dismiss closes it only when it is showing, so show and dismiss can be
 * called in any order or more than once.
 */
package app.loading;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/** A small modal progress dialog shown while a request runs. */
public final class LoadingDialog {
    private final Activity activity;
    /**
     * Null until the first show.
     */
    private Dialog dialog;

    /**
     * style is accepted but not used.
     */
    public LoadingDialog(Activity activity, int style) {
        this.activity = activity;
    }

    public void show() {
        if (dialog == null) {
            LinearLayout layout = new LinearLayout(activity);
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(48, 48, 48, 48);
            layout.addView(new ProgressBar(activity));
            dialog = new Dialog(activity);
            dialog.setContentView(layout);
            // Not cancelable: back does not close it, only dismiss does.
            dialog.setCancelable(false);
        }
        // Not shown over a finishing screen, and not shown a second time while already visible.
        if (!activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /** Closes the dialog; harmless when it is not showing. */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
