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
public final class ListAdapter extends RecyclerView.Adapter {
    public final int viewType;
    public ArrayList firstColumn;
    public ArrayList secondColumn;
    public Object thirdColumn;
    public ListAdapter(int i) {
        this.viewType = i;
    }
    /**
     * Only viewType 2 allocates empty lists first, and they are replaced straight away; both paths
     * keep the caller's lists, not copies.
     */
    public ListAdapter(ArrayList firstColumn1, ArrayList secondColumn1, ArrayList thirdColumn1,int i) {
        this.viewType = i;
        switch (i) {
            case 2:
                this.firstColumn = new ArrayList();
                this.secondColumn = new ArrayList();
                this.thirdColumn = new ArrayList();
                new ArrayList();
                this.firstColumn = firstColumn1;
                this.secondColumn = secondColumn1;
                this.thirdColumn = thirdColumn1;
                return;
            default:
                this.firstColumn = firstColumn1;
                this.secondColumn = secondColumn1;
                this.thirdColumn = thirdColumn1;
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
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.viewType) {
            case 0:
                TransactionDetailHolder detailHolder = (TransactionDetailHolder) holder;
                detailHolder.remark.setText((CharSequence) this.firstColumn.get(i));
                detailHolder.amount.setText((CharSequence) this.secondColumn.get(i));
                detailHolder.date.setText((CharSequence) ((ArrayList) this.thirdColumn).get(i));
                return;
            case 1:
                TextRowHolder rowHolder = (TextRowHolder) holder;
                rowHolder.primaryText.setText((CharSequence) this.firstColumn.get(i));
                // The single_bets_confirm layout reuses the date, amount and remark ids, which is
                // why the holder finds its views under those names.
                rowHolder.tertiaryText.setText((CharSequence) ((ArrayList) this.thirdColumn).get(i));
                rowHolder.secondaryText.setText((CharSequence) this.secondColumn.get(i));
                return;
            case 2:
                TransactionRowHolder marketHolder = (TransactionRowHolder) holder;
                marketHolder.dateText.setText((CharSequence) this.firstColumn.get(i));
                marketHolder.remarkText.setText((CharSequence) this.secondColumn.get(i));
                // The amount is shown with a rupee sign prefix.
                marketHolder.amountText.setText("\u20B9" + ((String) ((ArrayList) this.thirdColumn).get(i)));
                return;
                
            default:
                AmountViewHolder amountHolder = (AmountViewHolder) holder;
                // One amount per row: a row bound again keeps its slot.
                while (this.secondColumn.size() <= i) {
                    (this.secondColumn).add("0");
                }
                amountHolder.label.setText((CharSequence) this.firstColumn.get(i));
                // addTextChangedListener adds rather than replaces, so a reused row would collect
                // watchers for several positions.
                amountHolder.amountInput.addTextChangedListener(new BetAmountWatcher2(this, i, amountHolder));
                // Not recyclable, so each row keeps its own EditText and its single watcher.
                amountHolder.setIsRecyclable(false);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0:
                View view1 = androidx.fragment.app.UiHelper.inflate(viewGroup, R.layout.transaction_details, viewGroup, false);
                TransactionDetailHolder detailHolder = new TransactionDetailHolder(view1);
                detailHolder.date = (TextView) view1.findViewById(R.id.date);
                detailHolder.amount = (TextView) view1.findViewById(R.id.amount);
                detailHolder.remark = (TextView) view1.findViewById(R.id.remark);
                return detailHolder;
            case 1:
                View view2 = androidx.fragment.app.UiHelper.inflate(viewGroup, R.layout.single_bets_confirm, viewGroup, false);
                TextRowHolder rowHolder = new TextRowHolder(view2);
                rowHolder.primaryText = (TextView) view2.findViewById(R.id.date);
                rowHolder.secondaryText = (TextView) view2.findViewById(R.id.amount);
                rowHolder.tertiaryText = (TextView) view2.findViewById(R.id.remark);
                return rowHolder;
            case 2:
                View view3 = androidx.fragment.app.UiHelper.inflate(viewGroup, R.layout.transaction, viewGroup, false);
                TransactionRowHolder marketHolder = new TransactionRowHolder(view3);
                marketHolder.dateText = (TextView) view3.findViewById(R.id.date);
                marketHolder.amountText = (TextView) view3.findViewById(R.id.amount);
                marketHolder.remarkText = (TextView) view3.findViewById(R.id.remark);
                return marketHolder;
            default:
                View view = androidx.fragment.app.UiHelper.inflate(viewGroup, R.layout.betlayout, viewGroup, false);
                AmountViewHolder amountHolder = new AmountViewHolder(view);
                amountHolder.label = view.findViewById(R.id.number);
                amountHolder.amountInput = view.findViewById(R.id.amount);
                return amountHolder;
        }
    }
}
