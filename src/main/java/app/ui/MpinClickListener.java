/*
 * Handles taps on the LockScreenReset screen, with one instance per control and the action fixed
 * by the index given at construction. Index 0 acts as Back, 1 to 4 open the main, passbook, bids
 * and funds screens and finish this one, and 5 opens the URL from DialogHelper.getWhatsappUrl in a
 * viewer. Index 6 logs out, and any other index runs the MPIN change. That change checks the
 * current pin against the stored "mpin" preference, stores the confirm field as the new pin and
 * reports the result in a dialog that can't be cancelled.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sara777.androidmatkaa.LockScreenReset;
import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.funds;
import com.sara777.androidmatkaa.my_bids;
import com.sara777.androidmatkaa.passbook;
import com.sara777.androidmatkaa.splash;

import newps.classic.R;

public final class MpinClickListener implements View.OnClickListener {
    public final int index;
    public final LockScreenReset screen;

    public MpinClickListener(LockScreenReset screen, int index) {
        this.index = index;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        LockScreenReset screen = this.screen;
        switch (index) {
            case 0: {
                screen.onBackPressed();
            } break;
            case 1: {
                screen.startActivity(new Intent(screen.getApplicationContext(), MainActivity.class));
                screen.finish();
            } break;
            case 2: {
                screen.startActivity(new Intent(screen.getApplicationContext(), passbook.class));
                screen.finish();
            } break;
            case 3: {
                screen.startActivity(new Intent(screen.getApplicationContext(), my_bids.class));
                screen.finish();
            } break;
            case 4: {
                screen.startActivity(new Intent(screen.getApplicationContext(), funds.class));
                screen.finish();
            } break;
            case 5: {
                // This screen isn't finished here, so returning from the viewer comes back to it.
                Uri uri = Uri.parse(DialogHelper.getWhatsappUrl(screen.getApplicationContext()));
                screen.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } break;
            case 6: {
                // Log out: wipe stored preferences and restart from the splash screen
                screen.prefs.edit().clear().apply();
                Intent intent = new Intent(screen.getApplicationContext(), splash.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                screen.startActivity(intent);
                screen.finish();
            } break;
            default: {
                // Change MPIN: the current pin must match the stored one
                String currentPin = screen.mpinEntry.getText().toString();
                // Both fields must hold exactly four characters, or the tap does nothing and shows
                // no message. For example, "123" with "5678" is ignored, while "1234" with "5678"
                // goes on to the pin check.
                if (currentPin.length() == 4 && screen.confirmEntry.getText().toString().length() == 4) {
                    String storedPin = screen.prefs.getString("mpin", "");
                    if (storedPin.equals(currentPin)) {
                        Handler lockHandler = LockedApplication.lockHandler;
                        // The text of confirmEntry becomes the new pin as typed. Nothing compares
                        // it with the current pin or with a second entry.
                        String newPin = screen.confirmEntry.getText().toString();
                        screen.prefs.edit().putString("mpin", newPin).apply();
                        // Each put goes through its own editor, so "mpin" and "is_pin_asked" are
                        // written in two separate asynchronous commits.
                        screen.prefs.edit().putString("is_pin_asked", "true").apply();
                        // Both fields are emptied so that neither pin stays visible after a
                        // successful change.
                        screen.confirmEntry.setText("");
                        screen.mpinEntry.setText("");
                        AlertDialog.Builder alert = new AlertDialog.Builder(screen);
                        View alertView = LayoutInflater.from(screen).inflate(R.layout.msg_dialog_success, null);
                        TextView close = alertView.findViewById(R.id.close);
                        ((TextView) alertView.findViewById(R.id.msg)).setText("MPIN Updated successfully");
                        AlertDialog alertDialog = alert.create();
                        // With cancelling off, neither Back nor a tap outside closes the dialog,
                        // so the close view wired below is the only way out.
                        alertDialog.setCancelable(false);
                        alertDialog.setView(alertView);
                        // DialogDismissListener receives this dialog along with code 12, and the
                        // wrong-pin dialog passes 13 instead.
                        close.setOnClickListener(new DialogDismissListener(alertDialog, 12));
                        // The transparent window background lets the inflated layout show without
                        // the default dialog frame behind it.
                        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        alertDialog.show();
                    } else {
                        AlertDialog.Builder errorBuilder = new AlertDialog.Builder(screen);
                        View errorView = LayoutInflater.from(screen).inflate(R.layout.msg_dialog_error, null);
                        TextView errorClose = errorView.findViewById(R.id.close);
                        ((TextView) errorView.findViewById(R.id.msg)).setText("Wrong pin entered");
                        AlertDialog errorDialog = errorBuilder.create();
                        errorDialog.setCancelable(false);
                        errorDialog.setView(errorView);
                        errorClose.setOnClickListener(new DialogDismissListener(errorDialog, 13));
                        errorDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        errorDialog.show();
                        // On a mismatch only the current-pin field is cleared, so the new pin
                        // stays typed for the next attempt.
                        screen.mpinEntry.setText("");
                    }
                }
            } break;
        }
    }
}
