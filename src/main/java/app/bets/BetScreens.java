/*
 * Static steps shared by the bet screens, which all work on three parallel lists: numbers, amounts
 * and sessions, aligned by index. show binds them to a new BetListAdapter and writes the bid count
 * and summed total into the screen. remove deletes one index from all three lists, calls show
 * again and writes the new total into the screen's public int field totalAmount by reflection. A
 * submit first calls walletCovers, and only if it passes calls confirm, whose submit button passes
 * control to ConfirmClick.
 */
package app.bets;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.UiHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.handlers.BetListAdapter;
import app.ui.ConfirmClick;
import app.ui.DialogDismissListener;
import app.ui.DialogHelper;
import app.ui.ColumnListAdapter;
import newps.classic.R;

/**
 * What the bet screens share: their bid list with its count and total, the removal of a bid, the
 * wallet check of a submit and the confirm dialog.
 */
public final class BetScreens {
    /**
     * Private: only the static methods are used.
     */
    private BetScreens() {
    }

    /** The screen's extra "list": the numbers its bids may take (none when it came without). */
    public static ArrayList<String> numbers(Activity screen) {
        ArrayList<String> list = screen.getIntent().getStringArrayListExtra("list");
        // A fresh empty list when the extra is absent, so callers never get null.
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Lists the bids on recycler and shows their count and total in the screen's summary bar (ids
     * submit_layout, total_bid, total_amount, where the screen has them); returns the total.
     */
    public static int show(Activity screen, RecyclerView recycler, ArrayList numbers, ArrayList amounts,
                           ArrayList sessions) {
        // A new adapter is set on every call, so the recycler always reflects the lists as they
        // stand now.
        UiHelper.setupList(1, recycler);
        recycler.setAdapter(new BetListAdapter(numbers, amounts, sessions, screen));
        int total = 0;
        // Every amount must be a String holding an int; a null or non-numeric entry throws.
        // Amounts "10" and "25" give a total of 35.
        for (Object amount : amounts) {
            total += Integer.parseInt((String) amount);
        }
        View bar = screen.findViewById(R.id.submit_layout);
        if (bar != null) {
            // The submit bar is hidden while there are no bids and shown again once one is added.
            bar.setVisibility(numbers.isEmpty() ? View.GONE : View.VISIBLE);
        }
        TextView count = screen.findViewById(R.id.total_bid);
        if (count != null) {
            // With an empty suffix only the count is written, e.g. "2" for two bids.
            UiHelper.joinInto(numbers, new StringBuilder(), "", count);
        }
        TextView sum = screen.findViewById(R.id.total_amount);
        if (sum != null) {
            UiHelper.setTotal(new StringBuilder(), total, "", sum);
        }
        return total;
    }

    /** A bid row's remove icon: drops the bid from the three lists, shows the rest and the screen's new totalAmount. */
    public static void remove(BetListAdapter adapter, int position) {
        // An index outside the list, such as a click on a row that was already removed, is
        // ignored.
        if (position < 0 || position >= adapter.numbers.size()) {
            return;
        }
        // Removing the same index from numbers and then amounts keeps the lists aligned; amounts
        // is cast to ArrayList, so this only works for the list form of the adapter, not the map
        // form.
        adapter.numbers.remove(position);
        ((ArrayList) adapter.amounts).remove(position);
        // sessions may be null or shorter than numbers; it loses an entry only when that index
        // exists.
        if (adapter.sessions != null && position < adapter.sessions.size()) {
            adapter.sessions.remove(position);
        }
        Activity screen = adapter.host;
        // The host must have a RecyclerView with id recycler; show rebinds it and recomputes the
        // total from the remaining amounts.
        int total = show(screen, screen.findViewById(R.id.recycler), adapter.numbers, (ArrayList) adapter.amounts,
                adapter.sessions);
        // getField only finds public fields, inherited ones included; a screen without a public
        // int totalAmount makes this fail, and the failure is rethrown unchecked.
        try {
            // every bet screen keeps its bids' total in this field, which its submit checks
            screen.getClass().getField("totalAmount").setInt(screen, total);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The wallet check of a submit: true when the wallet holds total, else the error dialog is shown. */
    public static boolean walletCovers(Activity screen, int total) {
        if (DialogHelper.hasEnoughWallet(screen, total)) {
            return true;
        }
        View view = LayoutInflater.from(screen).inflate(R.layout.msg_dialog_error, null);
        // Not cancelable: back or an outside tap does not close it; only the close button does.
        AlertDialog dialog = UiHelper.buildDialog(new AlertDialog.Builder(screen), view, false);
        view.findViewById(R.id.close).setOnClickListener(new DialogDismissListener(dialog, 0));
        // A transparent window background lets the layout's own background and shape show instead
        // of the default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        return false;
    }

    /**
     * The confirm dialog of the bids ("title - date", their count and total, the wallet before and after);
     * its submit runs ConfirmClick(owner, kind).
     */
    public static void confirm(Activity screen, String title, ArrayList numbers, ArrayList amounts, ArrayList sessions,
                               int total, Object owner, int kind) {
        View view = LayoutInflater.from(screen).inflate(R.layout.bet_confirm, null);
        // The date is taken when the dialog is built and formatted as two-digit day, abbreviated
        // month and four-digit year in the device's default locale.
        String date = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());
        ((TextView) view.findViewById(R.id.title)).setText(title + " - " + date);
        ((TextView) view.findViewById(R.id.total_bid)).setText("" + numbers.size());
        ((TextView) view.findViewById(R.id.total_amount)).setText("" + total);
        ((TextView) view.findViewById(R.id.before_deduction)).setText(DialogHelper.getWallet(screen));
        ((TextView) view.findViewById(R.id.after_deduction)).setText(DialogHelper.getBalanceAfter(screen, total));
        RecyclerView recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(screen));
        recycler.setAdapter(new ColumnListAdapter(numbers, amounts, sessions, 1));
        // Cancelable, so back or an outside tap closes the dialog without submitting.
        AlertDialog dialog = UiHelper.buildDialog(new AlertDialog.Builder(screen), view, true);
        // ConfirmClick gets the dialog so it can close it on submit; owner and kind decide what it
        // runs.
        view.findViewById(R.id.submit).setOnClickListener(new ConfirmClick(owner, kind, dialog));
        view.findViewById(R.id.cancel).setOnClickListener(new DialogDismissListener(dialog, 0));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }
}
