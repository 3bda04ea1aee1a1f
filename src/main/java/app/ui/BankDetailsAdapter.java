/*
 * Shows bank and payment details as a RecyclerView list of cards, one per entry in parallel lists
 * the caller passes in. onCreateViewHolder inflates the bank_details layout and caches its text
 * views in a BankDetailRowHolder. onBindViewHolder copies the entry at a position into those views
 * and picks the status text, colour and tap behaviour from statusCodes. The static
 * showPendingDialog builds a message dialog from the adapter's context, with its close control
 * handled by BetDialogDismissListener in mode 1.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.UiHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import newps.classic.R;

public final class BankDetailsAdapter extends RecyclerView.Adapter {
    /**
     * The lists are parallel: index i of each holds one field of the same entry.
     */
    public ArrayList accountNumbers = new ArrayList();
    public ArrayList bankNames = new ArrayList();
    public ArrayList branchNames = new ArrayList();
    public final ArrayList dates;
    public ArrayList gpayNumbers = new ArrayList();
    public ArrayList holders = new ArrayList();
    public ArrayList ifscCodes = new ArrayList();
    public final Context context;
    public ArrayList paytmNumbers = new ArrayList();
    public ArrayList phonepeNumbers = new ArrayList();
    public ArrayList statusCodes = new ArrayList();
    public ArrayList upiIds = new ArrayList();

    /**
     * The caller's lists are stored as they are, so later changes to them show on the next bind
     * after the adapter is notified.
     */
    public BankDetailsAdapter(Context context, ArrayList accountNumbers, ArrayList holders, ArrayList upiIds, ArrayList ifscCodes, ArrayList bankNames, ArrayList paytmNumbers, ArrayList phonepeNumbers, ArrayList gpayNumbers, ArrayList branchNames, ArrayList statusCodes, ArrayList dates) {
        new ArrayList();
        this.context = context;
        this.accountNumbers = accountNumbers;
        this.holders = holders;
        this.upiIds = upiIds;
        this.ifscCodes = ifscCodes;
        this.bankNames = bankNames;
        this.paytmNumbers = paytmNumbers;
        this.phonepeNumbers = phonepeNumbers;
        this.gpayNumbers = gpayNumbers;
        this.branchNames = branchNames;
        this.statusCodes = statusCodes;
        this.dates = dates;
    }

    /**
     * Inflates the pending-message layout with no parent and hands it to UiHelper.buildDialog
     * along with the builder.
     */
    public static void showPendingDialog(BankDetailsAdapter bankDetailsAdapter) {
        Context context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context = bankDetailsAdapter.context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.msg_dialog_pending, (ViewGroup) null);
        TextView closeView = (TextView) dialogView.findViewById(R.id.close);
        AlertDialog dialog = UiHelper.buildDialog(builder, dialogView, false);
        closeView.setOnClickListener(new BetDialogDismissListener(dialog, 1));
        // Clearing the window background lets only the inflated layout's own shape show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    @Override
    public final int getItemCount() {
        // The row count comes from dates alone, so every other list needs at least as many
        // entries: with 3 dates but 2 holders, binding position 2 throws
        // IndexOutOfBoundsException.
        return this.dates.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        BankDetailRowHolder holder = (BankDetailRowHolder) baseViewHolder;
        TextView dateText = holder.dateText;
        View view = holder.mainView;
        TextView statusText = holder.statusText;

        // Each entry is cast to CharSequence, so the lists must hold strings or other CharSequence
        // values.
        dateText.setText((CharSequence) this.dates.get(position));

        holder.accountText.setText((CharSequence) this.accountNumbers.get(position));
        holder.holderText.setText((CharSequence) this.holders.get(position));
        holder.upiText.setText((CharSequence) this.upiIds.get(position));
        holder.ifscText.setText((CharSequence) this.ifscCodes.get(position));
        holder.bankText.setText((CharSequence) this.bankNames.get(position));
        holder.paytmText.setText((CharSequence) this.paytmNumbers.get(position));
        holder.phonepeText.setText((CharSequence) this.phonepeNumbers.get(position));
        holder.gpayText.setText((CharSequence) this.gpayNumbers.get(position));
        holder.branchText.setText((CharSequence) this.branchNames.get(position));

        // Status codes: "0" pending, "2" rejected, anything else completed.
        if (((String) this.statusCodes.get(position)).equals("0")) {
            statusText.setText("PENDING");
            statusText.setTextColor(Color.parseColor("#FFA500"));
            // Pending and rejected rows forward card taps through PendingDialogClickListener modes
            // 0 and 1. A status entry that is not a String throws ClassCastException.
            view.setOnClickListener(new PendingDialogClickListener(this, holder, 0));
        } else if (((String) this.statusCodes.get(position)).equals("2")) {
            statusText.setText("REJECTED");
            statusText.setTextColor(Color.parseColor("#ea1e63"));
            view.setOnClickListener(new PendingDialogClickListener(this, holder, 1));
        } else {
            statusText.setText("COMPLETED");
            statusText.setTextColor(Color.parseColor("#00FF00"));
            // Holders are recycled, so every branch sets the text, colour and listener; without
            // this one, a card reused from a pending row would keep that row's tap handler.
            view.setOnClickListener(new NoOpClickListener(0));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The views are looked up once per holder here, so binding does not repeat findViewById
        // for each row.
        View itemView = UiHelper.inflate(viewGroup, R.layout.bank_details, viewGroup, false);
        BankDetailRowHolder rowHolder = new BankDetailRowHolder(itemView);
        rowHolder.dateText = (TextView) itemView.findViewById(R.id.date);
        rowHolder.accountText = (TextView) itemView.findViewById(R.id.ac);
        rowHolder.holderText = (TextView) itemView.findViewById(R.id.holder);
        rowHolder.upiText = (TextView) itemView.findViewById(R.id.upi);
        rowHolder.ifscText = (TextView) itemView.findViewById(R.id.ifsc);
        rowHolder.bankText = (TextView) itemView.findViewById(R.id.bank);
        rowHolder.paytmText = (TextView) itemView.findViewById(R.id.paytm);
        rowHolder.phonepeText = (TextView) itemView.findViewById(R.id.phonepe);
        rowHolder.gpayText = (TextView) itemView.findViewById(R.id.gpay);
        rowHolder.branchText = (TextView) itemView.findViewById(R.id.branch);
        rowHolder.statusText = (TextView) itemView.findViewById(R.id.status);
        rowHolder.mainView = (CardView) itemView.findViewById(R.id.main_view);
        return rowHolder;
    }
}
