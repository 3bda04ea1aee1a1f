/*
 * Keeps one withdraw-request row's views for RecyclerView. Most are text views for the request and
 * its bank account, with one status image. Two sections are typed only as View, so only View
 * methods such as setVisibility can be called on them without a cast.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder with fields only. The constructor leaves every view null, so whoever builds it must
 * assign the fields before use.
 */
public final class WithdrawRequestViewHolder extends RecyclerView.ViewHolder
{
    public View bankView;
    public TextView dateText;
    public TextView amountText;
    public TextView statusText;
    public TextView accountNumberText;
    public TextView ifscText;
    public TextView accountTitleText;
    public TextView holderNameText;
    public View pendingView;
    public TextView bankNameText;
    public ImageView statusImage;
    
    public WithdrawRequestViewHolder(final View view) {
        super(view);
    }
}
