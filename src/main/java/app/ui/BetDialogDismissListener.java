/*
 * Closes an AlertDialog when a view is clicked: the constructor stores the dialog together with an
 * integer mode, and onClick branches on that mode. Every branch, default included, makes the same
 * dismiss call, so the click closes the stored dialog whichever mode was passed.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

public final class BetDialogDismissListener implements View.OnClickListener
{
    /**
     * Chooses the switch branch in onClick; values 0 to 28 each have their own case, and anything
     * else, negative or larger, goes to default, which also dismisses.
     */
    public final int mode;
    /**
     * The dialog this listener closes; it is fixed at construction, so if null is passed the
     * failure shows up only on the first click, as a NullPointerException from dismiss.
     */
    public final AlertDialog dialog;
    public BetDialogDismissListener(AlertDialog dialog,int mode)
    {
        this.mode=mode;
        this.dialog=dialog;
    }
    @Override
    public final void onClick(View v)
    {
        int mode=this.mode;
        AlertDialog alertDialog=this.dialog;
        // Example: mode 5 runs case 5 and mode 40 runs default; both call dismiss, so changing
        // which mode a caller passes does not change what the click does.
        switch (mode)
        {
            case 0:
                alertDialog.dismiss();
                break;
            case 1:
                alertDialog.dismiss();
                break;
            case 2:
                alertDialog.dismiss();
                break;
            case 3:
                alertDialog.dismiss();
                break;
            case 4:
                alertDialog.dismiss();
                break;
            case 5:
                alertDialog.dismiss();
                break;
            case 6:
                alertDialog.dismiss();
                break;
            case 7:
                alertDialog.dismiss();
                break;
            case 8:
                alertDialog.dismiss();
                break;
            case 9:
                alertDialog.dismiss();
                break;
            case 10:
                alertDialog.dismiss();
                break;
            case 11:
                alertDialog.dismiss();
                break;
            case 12:
                alertDialog.dismiss();
                break;
            case 13:
                alertDialog.dismiss();
                break;
            case 14:
                alertDialog.dismiss();
                break;
            case 15:
                alertDialog.dismiss();
                break;
            case 16:
                alertDialog.dismiss();
                break;

            case 17:
                alertDialog.dismiss();
                break;
            case 18:
                alertDialog.dismiss();
                break;
            case 19:
                alertDialog.dismiss();
                break;
            case 20:
                alertDialog.dismiss();
                break;
            case 21:
                alertDialog.dismiss();
                break;
            case 22:
                alertDialog.dismiss();
                break;
            case 23:
                alertDialog.dismiss();
                break;
            case 24:
                alertDialog.dismiss();
                break;
            case 25:
                alertDialog.dismiss();
                break;
            case 26:
                alertDialog.dismiss();
                break;
            case 27:
                alertDialog.dismiss();
                break;
            case 28:
                alertDialog.dismiss();
                break;
            default:
                alertDialog.dismiss();
                break;
        }
    }
}
