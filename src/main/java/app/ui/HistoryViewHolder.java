package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * The fields start null. The constructor only passes the view to the base holder.
 */
public final class HistoryViewHolder extends BaseViewHolder {

   public TextView timeText;
   public TextView dateText;
   public TextView resultText;
   public TextView amountText;
   public TextView numberText;
   public TextView statusText;
   public View itemView;
   public ImageView iconView;

   public HistoryViewHolder(View view) {
      super(view);
   }
}
