/*
 * Binds parallel lists of strings into RecyclerView rows, using one of four layouts and holder
 * classes picked by the viewType given at construction, not by the per-position view type
 * RecyclerView passes in. onCreateViewHolder inflates the layout and caches its views in the
 * holder; onBindViewHolder then reads the same index from each column and writes it into those
 * views. The columns are held by reference, so changes the caller makes to them show up on the
 * next bind. In the default mode each row is an editable amount: its field gets a
 * BettingRowAmountWatcher, and secondColumn is padded with "0" entries so every bound position has
 * an amount slot.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import newps.classic.R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One adapter for four row kinds; viewType fixes the layout and holder class for every row, so
 * bind and create must agree.
 */
public final class ColumnListAdapter extends RecyclerView.Adapter {
    /**
     * Fixed for the adapter's lifetime. Both onCreateViewHolder and onBindViewHolder switch on it,
     * so every row in one adapter shares a layout: 0 is transaction_details, 1 is
     * single_bets_confirm, 2 is transaction, and any other value is betlayout.
     */
    public final int viewType;
    /**
     * First text of each row; its size is the item count in every mode.
     */
    public ArrayList firstColumn;
    /**
     * Second text of each row, or in the default mode the amount string per row, which binding
     * extends as needed.
     */
    public ArrayList secondColumn;
    /**
     * Declared as Object but cast to ArrayList in modes 0, 1 and 2; the default mode never reads
     * it.
     */
    public Object thirdColumn;
    /**
     * Leaves all three columns null, so they must be assigned before the adapter is attached or
     * getItemCount throws.
     */
    public ColumnListAdapter(int viewType) {
        this.viewType = viewType;
    }
    /**
     * Only viewType 2 allocates empty lists first, and they are replaced straight away; both paths
     * keep the caller's lists, not copies.
     */
    public ColumnListAdapter(ArrayList firstList, ArrayList secondList, ArrayList thirdList,int viewType) {
        this.viewType = viewType;
        switch (viewType) {
            case 2:
                this.firstColumn = new ArrayList();
                this.secondColumn = new ArrayList();
                this.thirdColumn = new ArrayList();
                new ArrayList();
                this.firstColumn = firstList;
                this.secondColumn = secondList;
                this.thirdColumn = thirdList;
                return;
            default:
                this.firstColumn = firstList;
                this.secondColumn = secondList;
                this.thirdColumn = thirdList;
        }
    }
    @Override
    public final int getItemCount() {
        // The count always comes from firstColumn, so the other lists must be at least as long or
        // binding will throw.
        switch (this.viewType) {
            case 0:
                return this.firstColumn.size();
            case 1:
                return this.firstColumn.size();
            case 2:
                return this.firstColumn.size();
            default:
                return this.firstColumn.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                // Mode 0 writes firstColumn to remark, secondColumn to amount and thirdColumn to
                // date.
                TransactionDetailHolder detailHolder = (TransactionDetailHolder) holder;
                detailHolder.remark.setText((CharSequence) this.firstColumn.get(position));
                detailHolder.amount.setText((CharSequence) this.secondColumn.get(position));
                detailHolder.date.setText((CharSequence) ((ArrayList) this.thirdColumn).get(position));
                return;
            case 1:
                TextRowHolder rowHolder = (TextRowHolder) holder;
                rowHolder.primaryText.setText((CharSequence) this.firstColumn.get(position));
                // The single_bets_confirm layout reuses the date, amount and remark ids, which is
                // why the holder finds its views under those names.
                rowHolder.tertiaryText.setText((CharSequence) ((ArrayList) this.thirdColumn).get(position));
                rowHolder.secondaryText.setText((CharSequence) this.secondColumn.get(position));
                return;
            case 2:
                TransactionRowHolder transactionHolder = (TransactionRowHolder) holder;
                // Mode 2 maps the columns in order as date, remark and amount, unlike mode 0,
                // where the first column is the remark.
                transactionHolder.dateText.setText((CharSequence) this.firstColumn.get(position));
                transactionHolder.remarkText.setText((CharSequence) this.secondColumn.get(position));
                // The amount is shown with a rupee sign prefix.
                transactionHolder.amountText.setText("\u20B9" + ((String) ((ArrayList) this.thirdColumn).get(position)));
                return;
                
            default:
                AmountViewHolder amountHolder = (AmountViewHolder) holder;
                // One amount per row: a row bound again keeps its slot.
                while (this.secondColumn.size() <= position) {
                    (this.secondColumn).add("0");
                }
                // Here only firstColumn has to cover the position, because secondColumn was
                // extended just above.
                amountHolder.label.setText((CharSequence) this.firstColumn.get(position));
                // addTextChangedListener adds rather than replaces, so a reused row would collect
                // watchers for several positions.
                amountHolder.amountInput.addTextChangedListener(new BettingRowAmountWatcher(this, position, amountHolder));
                // Not recyclable, so each row keeps its own EditText and its single watcher.
                amountHolder.setIsRecyclable(false);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The viewType argument is ignored and the field decides, which matches onBindViewHolder's
        // switch so that its holder casts succeed.
        switch (this.viewType) {
            case 0:
                // Each view is looked up once here and kept in a public holder field that
                // onBindViewHolder writes to on every bind.
                View detailView = androidx.fragment.app.UiHelper.inflate(viewGroup, R.layout.transaction_details, viewGroup, false);
                TransactionDetailHolder detailHolder = new TransactionDetailHolder(detailView);
                detailHolder.date = (TextView) detailView.findViewById(R.id.date);
                detailHolder.amount = (TextView) detailView.findViewById(R.id.amount);
                detailHolder.remark = (TextView) detailView.findViewById(R.id.remark);
                return detailHolder;
            case 1:
                View rowView = androidx.fragment.app.UiHelper.inflate(viewGroup, R.layout.single_bets_confirm, viewGroup, false);
                TextRowHolder rowHolder = new TextRowHolder(rowView);
                rowHolder.primaryText = (TextView) rowView.findViewById(R.id.date);
                rowHolder.secondaryText = (TextView) rowView.findViewById(R.id.amount);
                rowHolder.tertiaryText = (TextView) rowView.findViewById(R.id.remark);
                return rowHolder;
            case 2:
                View transactionView = androidx.fragment.app.UiHelper.inflate(viewGroup, R.layout.transaction, viewGroup, false);
                TransactionRowHolder transactionHolder = new TransactionRowHolder(transactionView);
                transactionHolder.dateText = (TextView) transactionView.findViewById(R.id.date);
                transactionHolder.amountText = (TextView) transactionView.findViewById(R.id.amount);
                transactionHolder.remarkText = (TextView) transactionView.findViewById(R.id.remark);
                return transactionHolder;
            default:
                View view = androidx.fragment.app.UiHelper.inflate(viewGroup, R.layout.betlayout, viewGroup, false);
                AmountViewHolder amountHolder = new AmountViewHolder(view);
                // The number view is the row's label, and the amount id is the editable field that
                // binding attaches the amount watcher to.
                amountHolder.label = view.findViewById(R.id.number);
                amountHolder.amountInput = view.findViewById(R.id.amount);
                return amountHolder;
        }
    }
}
