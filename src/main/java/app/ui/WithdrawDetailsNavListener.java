/*
 * Navigates away from the WithdrawDetails screen on a button tap, with the destination fixed by
 * the kind given at construction. The screen-opening branches build explicit intents from the
 * application context and then finish WithdrawDetails, so pressing back on the new screen does not
 * return here. The link branch uses an implicit VIEW intent and keeps this screen on the stack.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.WithdrawDetails;
import com.sara777.androidmatkaa.my_bids;
import com.sara777.androidmatkaa.passbook;

/**
 * Navigation buttons of WithdrawDetails; dispatch via kind.
 */
public final class WithdrawDetailsNavListener implements View.OnClickListener {

    /**
     * Kinds 0 and 4 only close the screen, and 1–3 open a screen and then close this one. Any
     * other value opens the DialogHelper link and leaves this screen open.
     */
    public final int kind;
    public final WithdrawDetails details;

    public WithdrawDetailsNavListener(WithdrawDetails details, int kind) {
        this.kind = kind;
        this.details = details;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: // close the screen
                details.finish();
                break;

            case 1: // open MainActivity, finish
                // The intent is started by the activity itself, so no new-task flag is needed even
                // though the intent was built from the application context.
                details.startActivity(new Intent(details.getApplicationContext(), MainActivity.class));
                details.finish();
                break;

            case 2: // open passbook, finish
                details.startActivity(new Intent(details.getApplicationContext(), passbook.class));
                details.finish();
                break;

            case 3: // open my_bids, finish
                details.startActivity(new Intent(details.getApplicationContext(), my_bids.class));
                details.finish();
                break;

            case 4: // close the screen
                details.finish();
                break;

            default: { // open the link from DialogHelper
                // If no installed app handles the link, startActivity throws
                // ActivityNotFoundException.
                Uri uri = Uri.parse(DialogHelper.getWhatsappUrl(details.getApplicationContext()));
                details.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            }
        }
    }
}
