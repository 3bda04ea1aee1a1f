/*
 * Holds the views of one bank-details history row: the constructor only passes itemView up, so
 * every field stays null until the adapter assigns it from the inflated layout.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Bank details history row. BankDetailsAdapter fills the fields after inflating
 * R.layout.bank_details.
 */
public final class BankDetailRowHolder extends RecyclerView.ViewHolder {
    public TextView dateText;
    public TextView accountText;
    public TextView holderText;
    public TextView upiText;
    public TextView ifscText;
    public TextView bankText;
    public TextView paytmText;
    public TextView phonepeText;
    public TextView gpayText;
    public TextView branchText;
    public TextView statusText;
    /**
     * The row's card; its own use is up to the adapter.
     */
    public CardView mainView;

    public BankDetailRowHolder(View itemView) {
        super(itemView);
    }
}
