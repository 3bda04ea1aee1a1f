package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ChatItemHolder extends RecyclerView.ViewHolder {
   public TextView messageText;

   public TextView nameText;

   public TextView timeText;

   public ImageView avatarImage;

   public LinearLayout rightContainer;

   public LinearLayout leftContainer;

   public LinearLayout bubbleContainer;

   public ChatItemHolder(View itemView) {
      super(itemView);

   }
}
