/*
 * Mode 0 finishes the history screen and every other mode opens the filter dialog. The dialog's
 * five checkboxes are seeded from the flags kept on GameHistory. Before the shared
 * marketFilterAdapter is attached to the dialog's list, savedItems receives a fresh copy of the
 * market filter items. The cancel listener and both button listeners are handed the same
 * checkboxes and dialog, so all three act on one set of views.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.UiHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.sara777.androidmatkaa.GameHistory;

import java.util.ArrayList;
import java.util.List;

import newps.classic.R;

/** Click wiring for the bid-history screen: back navigation and opening the filter dialog. */
public final class FilterDialogClick implements View.OnClickListener {

    public final int mode;
    public final GameHistory history;

    public FilterDialogClick(GameHistory history, int mode) {
        this.mode = mode;
        this.history = history;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: history.finish(); break;
            default: openFilterDialog(); break;
        }
    }

    private void openFilterDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(history);
        LayoutInflater inflater = LayoutInflater.from(history);
        View dialogView = inflater.inflate(R.layout.filter_dialog, null);


        final CheckBox open = (CheckBox) dialogView.findViewById(R.id.open);
        final CheckBox close = (CheckBox) dialogView.findViewById(R.id.close);
        final CheckBox win = (CheckBox) dialogView.findViewById(R.id.win);
        final CheckBox loss = (CheckBox) dialogView.findViewById(R.id.loss);
        final CheckBox pending = (CheckBox) dialogView.findViewById(R.id.pending);
        final RecyclerView gamesList = (RecyclerView) dialogView.findViewById(R.id.games_list);
        final TextView setButton = (TextView) dialogView.findViewById(R.id.set);
        final TextView typeText = (TextView) dialogView.findViewById(R.id.type_text);
        final LinearLayout typeBlock = (LinearLayout) dialogView.findViewById(R.id.type_block);

        // Only the "main" game type shows the type block and its heading, and any other value
        // hides both.
        if (history.gameType.equals("main")) {
            typeBlock.setVisibility(View.VISIBLE);
            typeText.setVisibility(View.VISIBLE);
        } else {
            typeBlock.setVisibility(View.GONE);
            typeText.setVisibility(View.GONE);
        }

        // Seeding from the stored flags makes a reopened dialog show the last saved choices.
        open.setChecked(history.openChecked);
        close.setChecked(history.closeChecked);
        win.setChecked(history.winChecked);
        loss.setChecked(history.lossChecked);
        pending.setChecked(history.pendingChecked);

        history.openChecked = open.isChecked();
        history.closeChecked = close.isChecked();
        history.winChecked = win.isChecked();
        history.lossChecked = loss.isChecked();
        history.pendingChecked = pending.isChecked();
        // Each item is copied into a new TextFlag, so savedItems does not share objects with the
        // adapter's list; an item ("A", true) becomes a separate ("A", true).
        history.savedItems = new ArrayList<>();
        for (TextFlag item : (List<TextFlag>) history.marketFilterAdapter.items) {
            history.savedItems.add(new TextFlag(item.text, item.enabled));

        }
        UiHelper.setupList(1, gamesList);
        // The list reuses the screen's adapter rather than a new one, so the dialog list and the
        // screen share one adapter instance.
        gamesList.setAdapter(history.marketFilterAdapter);

        builder.setView(dialogView);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();

        dialog.setOnCancelListener(new GameHistoryCancelListener(history, open, close, win, loss, pending, dialog));
        final TextView closeButton = (TextView) dialogView.findViewById(R.id.close_dlg);

        // One listener class serves set (mode 0) and close (mode 1), and setCancelable(true) also
        // lets back or an outside tap reach the cancel listener.
        setButton.setOnClickListener(new FilterDialogClickListener(history, open, close, win, loss, pending, dialog, 0));
        closeButton.setOnClickListener(new FilterDialogClickListener(history, open, close, win, loss, pending, dialog, 1));
        // The window background is made transparent so only the inflated layout's own background
        // shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }
}
