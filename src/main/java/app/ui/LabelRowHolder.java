package app.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * Views stay null until the creating adapter assigns them after construction.
 */
public final class LabelRowHolder extends BaseViewHolder {
    public TextView label;
    public RelativeLayout container;
    public LabelRowHolder(View itemView3) {
        super(itemView3);
    }
}
