/*
 * A RecyclerView adapter with two modes, chosen by the type of amounts. With an ArrayList it is a
 * bid list: each row shows the number, amount and session at one index and has a remove icon wired
 * to ConfirmClick. With a Map it is an amount grid: each row has an amount box whose
 * GroupAmountWatcher writes into the map under the row's number. The lists and the map are held by
 * reference, so changes made elsewhere (BetScreens.remove) show up on the next bind.
 */
package app.handlers;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Map;

import app.ui.BetAmountViewHolder;
import app.ui.GroupAmountWatcher;
import app.ui.BetViewHolder;
import app.ui.ConfirmClick;
import app.ui.ItemClickListener;
import newps.classic.R;

/**
 * The bid list of the bet screens: one row per index of numbers, amounts and sessions, each with a
 * remove icon. Built with a map of amounts instead, it is BettingGroup's amount grid: one amount
 * box per number, typed amounts kept in the map under the number (GroupAmountWatcher).
 */
public final class BetListAdapter extends RecyclerView.Adapter {
    /**
     * Drives the row count in both modes; each element must be a String.
     */
    public final ArrayList numbers;
    /** ArrayList of amounts (bid list) or the HashMap number -> amount (amount grid). */
    public final Object amounts;
    /** OPEN / CLOSE / "" per bid; null for the amount grid. */
    public final ArrayList sessions;
    public final Activity host;
    /** Gets onItemClick(position) when a row's remove icon is tapped (ConfirmClick kind 0); null = ignored. */
    public Object itemListener;

    public BetListAdapter(ArrayList numbers, ArrayList amounts, ArrayList sessions, Activity host) {
        this.numbers = numbers;
        this.amounts = amounts;
        this.sessions = sessions;
        this.host = host;
        // Only the bid-list constructor sets itemListener; in grid mode it stays null.
        this.itemListener = new ItemClickListener(this, 0, 0);
    }

    /** The amount grid: amounts must be a HashMap, keyed by the number shown in the row. */
    public BetListAdapter(ArrayList numbers, Map amounts, Activity host) {
        this.numbers = numbers;
        this.amounts = amounts;
        this.sessions = null;
        // No sessions and no item listener in grid mode.
        this.host = host;
    }

    @Override
    public int getItemCount() {
        return numbers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The mode is chosen by the runtime type of amounts, and onBindViewHolder uses the same
        // test, so a holder is always bound in the mode it was created for.
        if (amounts instanceof Map) {
            BetAmountViewHolder row = new BetAmountViewHolder(inflater.inflate(R.layout.betlayout, parent, false));
            row.label = row.itemView.findViewById(R.id.number);
            row.input = row.itemView.findViewById(R.id.amount);
            // One watcher is added per created row and stays attached when the row is reused for
            // another number.
            row.input.addTextChangedListener(new GroupAmountWatcher(this, row));
            return row;
        }
        BetViewHolder holder = new BetViewHolder(inflater.inflate(R.layout.bet_list_item, parent, false));
        holder.numberView = holder.itemView.findViewById(R.id.bet_number);
        holder.sessionView = holder.itemView.findViewById(R.id.bet_session);
        holder.amountView = holder.itemView.findViewById(R.id.bet_amount);
        holder.removeButton = holder.itemView.findViewById(R.id.bet_remove);
        // Each holder gets its own ConfirmClick with kind 0, set once at creation rather than on
        // every bind.
        holder.removeButton.setOnClickListener(new ConfirmClick(this, 0, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        String number = (String) numbers.get(position);
        if (amounts instanceof Map) {
            BetAmountViewHolder row = (BetAmountViewHolder) viewHolder;
            row.label.setText(number);
            // Amounts are looked up by number, not index, so two rows with the same number share
            // one amount.
            Object amount = ((Map) amounts).get(number);
            // Writing the box runs the watcher, which stores the value again ("" is kept as "0")
            row.input.setText(amount == null || amount.equals("0") ? "" : (String) amount);
            return;
        }
        BetViewHolder holder = (BetViewHolder) viewHolder;
        holder.numberView.setText(number);
        // amounts must hold at least as many entries as numbers, or this get throws.
        holder.amountView.setText((String) ((ArrayList) amounts).get(position));
        // A missing or null sessions list gives "", which hides the session view below.
        String session = sessions == null || position >= sessions.size() ? "" : (String) sessions.get(position);
        holder.sessionView.setText(session);
        holder.sessionView.setVisibility(session.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
