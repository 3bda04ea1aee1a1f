/*
 * Caches the views of one payment-option row for RecyclerView; the constructor assigns none of
 * them, so each field is null until whoever binds the row sets it.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PaymentOptionHolder extends RecyclerView.ViewHolder {
   public TextView upiIdText;

   public TextView bankText;

   public TextView copyButton;

   public ImageView qrImage;

   public LinearLayout qrView;

   public LinearLayout upiView;

   public LinearLayout bankView;

   public PaymentOptionHolder(View itemView) {
      super(itemView);

   }
}
