/*
 * Click handler that closes a stored AlertDialog. The dialog and an integer mode come in through
 * the constructor, and onClick selects a case by that mode; cases 0 through 28 and the default all
 * call dismiss on the same dialog, so the mode does not alter the outcome.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener
{
    /**
     * Branch selector for onClick; any int is accepted, since values outside 0 to 28 reach the
     * default branch.
     */
    public final int mode;
    /**
     * Target of dismiss; the listener holds this reference for its whole lifetime, so the dialog
     * stays reachable for as long as some view keeps the listener.
     */
    public final AlertDialog dialog;
    public DialogDismissListener(AlertDialog dialog,int mode)
    {
        this.mode=mode;
        this.dialog=dialog;
    }

    @Override
    public final void onClick(View v)
    {
        int mode=this.mode;
        AlertDialog dialog=this.dialog;
        // Example: a listener built with mode 28 and one built with mode -1 behave alike; the
        // first matches case 28, the second falls to default, and each closes the dialog.
        switch (mode)
        {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            case 4:
                dialog.dismiss();
                break;
            case 5:
                dialog.dismiss();
                break;
            case 6:
                dialog.dismiss();
                break;
            case 7:
                dialog.dismiss();
                break;
            case 8:
                dialog.dismiss();
                break;
            case 9:
                dialog.dismiss();
                break;
            case 10:
                dialog.dismiss();
                break;
            case 11:
                dialog.dismiss();
                break;
            case 12:
                dialog.dismiss();
                break;
            case 13:
                dialog.dismiss();
                break;
            case 14:
                dialog.dismiss();
                break;
            case 15:
                dialog.dismiss();
                break;
            case 16:
                dialog.dismiss();
                break;
            case 17:
                dialog.dismiss();
                break;
            case 18:
                dialog.dismiss();
                break;
            case 19:
                dialog.dismiss();
                break;
            case 20:
                dialog.dismiss();
                break;
            case 21:
                dialog.dismiss();
                break;
            case 22:
                dialog.dismiss();
                break;
            case 23:
                dialog.dismiss();
                break;
            case 24:
                dialog.dismiss();
                break;
            case 25:
                dialog.dismiss();
                break;
            case 26:
                dialog.dismiss();
                break;
            case 27:
                dialog.dismiss();
                break;
            case 28:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;

        }
    }
}
