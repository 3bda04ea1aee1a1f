package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder with fields only. The constructor leaves every view null, so whoever builds it must
 * assign the fields before use.
 */
public final class BankDetailsViewHolder extends RecyclerView.ViewHolder
{
    public View cardView;
    public TextView accountText;
    public TextView holderText;
    public TextView upiText;
    public TextView ifscText;
    public TextView phonepeText;
    public TextView dateText;
    public TextView bankText;
    public View gpayText;
    public TextView paytmText;
    public ImageView iconView;
    
    public BankDetailsViewHolder(final View view) {
        super(view);
    }
}
