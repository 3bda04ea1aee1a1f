package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ChatItemHolder extends n3.z0_2 {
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
