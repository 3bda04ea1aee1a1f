/*
 * Holds every view of one passbook row so binding avoids repeated lookups. The ex-prefixed texts
 * belong to the expandable detail section, topView and exView are the two containers, and expIcon
 * is the only image; all fields stay null until they are assigned.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Passbook row: the summary line and the expandable bid details. HistoryAdapter fills the fields
 * after inflating R.layout.passbook.
 */
public final class PassbookViewHolder extends RecyclerView.ViewHolder {
    public TextView dateText;
    public TextView amountText;
    public TextView remarkText;
    public TextView beforeDeductionText;
    public TextView afterDeductionText;
    public TextView exType;
    public TextView exGame;
    public TextView exMarket;
    public TextView exDate;
    public TextView exPlayed;
    public TextView exWin;
    public TextView exBid;
    public TextView exStatus;
    public TextView exNumber;
    public ImageView expIcon;
    public RelativeLayout topView;
    public LinearLayout exView;

    public PassbookViewHolder(View itemView) {
        super(itemView);
    }
}
