/*
 * A row click listener for four lists, picked by kind, with the adapter and the row index fixed at
 * construction. Kinds 1 and 2 read an OptionItem from an ItemListAdapter: 1 opens ChatScreen with
 * the item's code, 2 sends a session request to start a conversation, showing a loader until a
 * ChatStartCallback handles the reply. Kind 3 opens the receipt image from a RecordAdapter in a
 * full-screen viewer. Any other kind shows a notification from an InfoAdapter in a plain alert.
 */
package app.handlers;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.loading.LoadingDialog;
import app.ui.ChatStartCallback;
import app.ui.DialogHelper;
import app.ui.InfoAdapter;
import app.ui.ItemListAdapter;
import app.ui.OptionItem;
import app.ui.RecordAdapter;
import app.ui.SessionRequest;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.sara777.androidmatkaa.ChatScreen;
import com.sara777.androidmatkaa.ChatStart;
import com.stfalcon.imageviewer.StfalconImageViewer;

import java.util.ArrayList;

/**
 * Row click of four lists: 1 a conversation of ChatList (opens it), 2 a user found by ChatStart
 * (starts a conversation with them), 3 a deposit receipt (shows the image), 4 a notification card
 * (shows the whole notification).
 */
public final class ReceiptClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    /**
     * Fixed when the listener is built, so a row rebound to another index needs a new listener or
     * it acts on the old one.
     */
    public final int position;
    public final int kind;

    public ReceiptClickListener(RecyclerView.Adapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                ItemListAdapter list = (ItemListAdapter) this.adapter;
                OptionItem item = (OptionItem) list.items.get(this.position);
                // The item's code is sent to ChatScreen as "chat_id".
                list.host.startActivity(new Intent(list.host, ChatScreen.class).putExtra("chat_id", item.code));
                return;
            }
            case 2: {
                ItemListAdapter list = (ItemListAdapter) this.adapter;
                OptionItem item = (OptionItem) list.items.get(this.position);
                ChatStart chatStart = (ChatStart) list.host;
                // The loader stays up until one of the two callbacks handles the reply.
                LoadingDialog loader = new LoadingDialog(chatStart, 0);
                loader.show();
                // value holds the user's mobile; the reply {id} opens the new conversation
                Request request = new SessionRequest(chatStart, DialogHelper.baseUrl + "/conversations/start/" + item.value, new ChatStartCallback(chatStart, loader, 2), new ChatStartCallback(chatStart, loader, 3), 1);
                // Sent with the application context so the request does not hold on to the screen.
                DialogHelper.send(chatStart.getApplicationContext(), request);
                return;
            }
            case 3: {
                RecordAdapter records = (RecordAdapter) this.adapter;
                // receipts hold relative paths such as "uploads/<file>"
                ArrayList<String> images = new ArrayList<>();
                // The base URL and the stored relative path are joined with a single "/".
                images.add(DialogHelper.baseUrl + "/" + records.receipts.get(this.position));
                // The viewer gets a one-image list, and each page's ImageView is loaded through
                // Glide from the URL.
                new StfalconImageViewer.Builder<String>(records.context, images, (imageView, image) -> Glide.with(imageView.getContext()).load(image).into(imageView)).show();
                return;
            }
            default: {
                InfoAdapter notices = (InfoAdapter) this.adapter;
                // The title comes from bankDetails and the message from upiIds at the same index;
                // the Close button has no listener, so it only dismisses the alert.
                new AlertDialog.Builder(notices.context)
                        .setTitle(notices.bankDetails.get(this.position))
                        .setMessage(notices.upiIds.get(this.position))
                        .setPositiveButton("Close", null)
                        .show();
            }
        }
    }
}
