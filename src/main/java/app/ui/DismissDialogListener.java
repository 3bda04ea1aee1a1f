/*
 * Holds an AlertDialog and an int chosen by whoever creates the listener. onClick copies both into
 * locals and branches on the int across 26 listed cases plus a default, and every branch makes the
 * same dismiss call.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;


/**
 * Click listener that closes one dialog, whatever its buttonIndex.
 */
public final class DismissDialogListener implements View.OnClickListener {
    /**
     * Fixed at construction and never checked, so any int is accepted; negatives and values above
     * 25 go to the default branch.
     */
    public final int buttonIndex;
    /**
     * Read on every click, so a null dialog makes onClick throw NullPointerException.
     */
    public final AlertDialog dialog;

    public DismissDialogListener(AlertDialog dialog, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.dialog = dialog;
    }
    /**
     * The clicked view is ignored, so several views can share one listener and each closes the
     * same dialog.
     */
    @Override
    public final void onClick(View view) {
        int index = buttonIndex;
        // Widened to Dialog because dismiss is declared there and nothing specific to AlertDialog
        // is called.
        Dialog dialog = this.dialog;
        // Every branch, default included, ends in dialog.dismiss(), so all indices act the same
        // for the user.
        switch (index) {
            case 0: {
                dialog.dismiss();
                return;
            }
            case 1: {
                dialog.dismiss();
                return;
            }
            case 2: {
                dialog.dismiss();
                return;
            }
            case 3: {
                dialog.dismiss();
                return;
            }
            case 4: {
                dialog.dismiss();
                return;
            }
            case 5: {
                dialog.dismiss();
                return;
            }
            case 6: {
                dialog.dismiss();
                return;
            }
            case 7: {
                dialog.dismiss();
                return;
            }
            case 8: {
                dialog.dismiss();
                return;
            }
            case 9: {
                dialog.dismiss();
                return;
            }
            case 10: {
                dialog.dismiss();
                return;
            }
            case 11: {
                dialog.dismiss();
                return;
            }
            case 12: {
                dialog.dismiss();
                return;
            }
            // Cases 13 and 14 have no braces, but each ends in return, so there is no fall-through
            // and they behave like the braced cases.
            case 13:
                dialog.dismiss();
                return;
            case 14:
                dialog.dismiss();
                return;
            case 15: {
                dialog.dismiss();
                return;
            }
            case 16: {
                dialog.dismiss();
                return;
            }
            case 17: {
                dialog.dismiss();
                return;
            }
            case 18: {
                dialog.dismiss();
                return;
            }
            case 19: {
                dialog.dismiss();
                return;
            }
            case 20: {
                dialog.dismiss();
                return;
            }
            case 21: {
                dialog.dismiss();
                return;
            }
            case 22: {
                dialog.dismiss();
                return;
            }
            case 23: {
                dialog.dismiss();
                return;
            }
            case 24: {
                dialog.dismiss();
                return;
            }
            case 25: {
                dialog.dismiss();
                return;
            }
            // Example: buttonIndex -1 or 99 reaches here and still closes the dialog.
            default:
                dialog.dismiss();
                return;
        }
    }
}
