package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * Holder for a row of two text views in a layout. The constructor leaves all three fields null.
 */
public final class ResultViewHolder extends BaseViewHolder {
    public TextView firstText;
    public LinearLayout layout;
    public TextView secondText;

    public ResultViewHolder(View view) {
        super(view);
    }
}
