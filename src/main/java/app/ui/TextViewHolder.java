package app.ui;

import android.view.View;
import android.widget.TextView;

import app.view.BaseViewHolder;

public final class TextViewHolder extends BaseViewHolder {
    public TextView primaryText;
    public TextView secondaryText;

    /**
     * Neither text view is looked up here; both stay null until assigned.
     */
    public TextViewHolder(View view) {
        super(view);
    }
}
