/*
 * Caches the text, pending and status views of one deposit request row so binding can write to
 * them without repeated lookups; the creating adapter must assign every field first.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The fields start null. The constructor only passes the view to the base holder.
 */
public final class DepositRequestViewHolder extends RecyclerView.ViewHolder {

   public TextView amountText;
   public TextView dateText;
   public TextView receiptText;
   public TextView statusText;
   public TextView fundIdText;
   public TextView noteText;
   public View pendingView;
   public ImageView statusImage;

   public DepositRequestViewHolder(View view) {
      super(view);
   }
}
