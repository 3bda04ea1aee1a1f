/*
 * Sends a broadcast chat message typed into a dialog. Both kind values do the same thing: they
 * dismiss the dialog, then either warn about an empty message or pass the text to
 * ChatList.sendToAll.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.sara777.androidmatkaa.ChatList;

public final class SendMessageClickListener implements View.OnClickListener {
    public final ChatList chatList;
    public final AlertDialog dialog;
    public final EditText input;
    public final int kind;

    public SendMessageClickListener(ChatList activity, AlertDialog dialog, EditText inputField, int kind) {
        this.kind = kind;
        this.chatList = activity;
        this.dialog = dialog;
        this.input = inputField;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ChatList listScreen = chatList;

                // The dialog closes before the check, so after the empty-message toast the user
                // must reopen it to retry.
                dialog.dismiss();

                // Only an exactly empty string is refused, so text made only of spaces is still
                // sent.
                if (input.getText().toString().equals("")) {
                    Toast.makeText(listScreen, "Please enter message", Toast.LENGTH_SHORT).show();
                } else {
                    listScreen.sendToAll(input.getText().toString());
                }
                return;

            default:
                ChatList secondListScreen = chatList;

                dialog.dismiss();

                if (input.getText().toString().equals("")) {
                    Toast.makeText(secondListScreen, "Please enter message", Toast.LENGTH_SHORT).show();
                } else {
                    secondListScreen.sendToAll(input.getText().toString());
                }
                return;
        }
    }
}
