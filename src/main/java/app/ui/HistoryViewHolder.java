package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The fields start null. The constructor only passes the view to the base holder.
 */
public final class HistoryViewHolder extends RecyclerView.ViewHolder {

   public TextView timeText;
   public TextView dateText;
   public TextView resultText;
   public TextView amountText;
   public TextView numberText;
   public TextView statusText;
   public View pendingView;
   public ImageView iconView;

   public HistoryViewHolder(View view) {
      super(view);
   }
}
