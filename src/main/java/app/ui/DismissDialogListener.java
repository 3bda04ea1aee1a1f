package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.sara777.androidmatkaa.games;
import com.sara777.androidmatkaa.group_jodi;
import com.sara777.androidmatkaa.jodi_bulk;
import com.sara777.androidmatkaa.main_bulk;
import com.sara777.androidmatkaa.single_bet;
import com.sara777.androidmatkaa.single_panna_bulk;

/**
 * Click listener that closes one dialog. buttonIndex only chooses which screen's static state is
 * read first.
 */
public final class DismissDialogListener implements View.OnClickListener {
    public final int buttonIndex;
    public final AlertDialog dialog;

    /**
     * The dialog must be non-null, because every branch calls dismiss on it.
     */
    public DismissDialogListener(AlertDialog dialog, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view) {
        int i = buttonIndex;
        Dialog dialog = this.dialog;
        // Every branch, default included, ends in dialog.dismiss(), so all indices act the same
        // for the user. The local state values are never used. Indices 13 and 14 read no state.
        switch (i) {
            case 0: {
                int state = games.state;
                dialog.dismiss();
                return;
            }
            case 1: {
                int state = games.state;
                dialog.dismiss();
                return;
            }
            case 2: {
                int state = games.state;
                dialog.dismiss();
                return;
            }
            case 3: {
                int state = games.state;
                dialog.dismiss();
                return;
            }
            case 4: {
                int state = games.state;
                dialog.dismiss();
                return;
            }
            case 5: {
                int state = games.state;
                dialog.dismiss();
                return;
            }
            case 6: {
                int state = games.state;
                dialog.dismiss();
                return;
            }
            case 7: {
                int state = games.state;
                dialog.dismiss();
                return;
            }
            case 8: {
                int state = games.state;
                dialog.dismiss();
                return;
            }
            case 9: {
                int state = games.state;
                dialog.dismiss();
                return;
            }
            case 10: {
                // Indices 10 to 12 read group_jodi. Indices 0 to 9 read games.
                int state = group_jodi.state;
                dialog.dismiss();
                return;
            }
            case 11: {
                int state = group_jodi.state;
                dialog.dismiss();
                return;
            }
            case 12: {
                int state = group_jodi.state;
                dialog.dismiss();
                return;
            }
            case 13:
                dialog.dismiss();
                return;
            case 14:
                dialog.dismiss();
                return;
            case 15: {
                // Indices 15 and 16 read jodi_bulk.
                int state = jodi_bulk.state;
                dialog.dismiss();
                return;
            }
            case 16: {
                int state = jodi_bulk.state;
                dialog.dismiss();
                return;
            }
            case 17: {
                // Indices 17 to 19 read main_bulk.
                int state = main_bulk.state;
                dialog.dismiss();
                return;
            }
            case 18: {
                int state = main_bulk.state;
                dialog.dismiss();
                return;
            }
            case 19: {
                int state = main_bulk.state;
                dialog.dismiss();
                return;
            }
            case 20: {
                // Indices 20 to 22 read single_bet.
                int state = single_bet.state;
                dialog.dismiss();
                return;
            }
            case 21: {
                int state = single_bet.state;
                dialog.dismiss();
                return;
            }
            case 22: {
                int state = single_bet.state;
                dialog.dismiss();
                return;
            }
            case 23: {
                // Indices 23 to 25 read single_panna_bulk.
                int state = single_panna_bulk.state;
                dialog.dismiss();
                return;
            }
            case 24: {
                int state = single_panna_bulk.state;
                dialog.dismiss();
                return;
            }
            case 25: {
                int state = single_panna_bulk.state;
                dialog.dismiss();
                return;
            }
            // Indices outside 0 to 25, negatives included, still dismiss the dialog.
            default:
                dialog.dismiss();
                return;
        }
    }
}
