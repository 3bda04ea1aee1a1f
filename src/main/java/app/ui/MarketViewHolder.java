package app.ui;

import android.view.View;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * View holder with three text views. The constructor leaves them null, so they must be assigned
 * before binding.
 */
public final class MarketViewHolder extends BaseViewHolder {
    public TextView firstText;
    public TextView secondText;
    public TextView thirdText;

    public MarketViewHolder(View view) {
        super(view);
    }
}
