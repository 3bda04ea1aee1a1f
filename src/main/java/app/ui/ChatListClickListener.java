/*
 * Handles clicks on the chat list screen with one listener class, where the integer variant picks
 * the action. The actions are: toggle the two action buttons with a fade, open a send-to-all
 * dialog in one of two modes, or start the chat start screen. Each dialog attaches its submit and
 * cancel listeners before it is shown. The toggle reads and flips a visibility flag held by the
 * host screen.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.sara777.androidmatkaa.ChatList;
import com.sara777.androidmatkaa.ChatStart;

import newps.classic.R;

public final class ChatListClickListener implements View.OnClickListener {
   /**
    * Selects the branch in onClick. Values 0 to 3 have their own cases, and any other value falls
    * to the default, which opens ChatStart just as 2 does.
    */
   public final int variant;
   public final ChatList host;

   public ChatListClickListener(ChatList host, int variant) {
      this.variant = variant;
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      switch(this.variant) {
      case 0:
         // The flag decides direction. When it is true, both buttons fade out and become GONE;
         // when it is false, both fade in and become VISIBLE.
         if (this.host.actionsVisible) {
            this.host.sendToAllButton.startAnimation(AnimationUtils.loadAnimation(this.host, R.anim.fade_out));
            this.host.newChatButton.startAnimation(AnimationUtils.loadAnimation(this.host, R.anim.fade_out));
            this.host.sendToAllButton.setVisibility(View.GONE);
            this.host.newChatButton.setVisibility(View.GONE);
         } else {
            this.host.sendToAllButton.startAnimation(AnimationUtils.loadAnimation(this.host, R.anim.fade_in));
            this.host.newChatButton.startAnimation(AnimationUtils.loadAnimation(this.host, R.anim.fade_in));
            this.host.sendToAllButton.setVisibility(View.VISIBLE);
            this.host.newChatButton.setVisibility(View.VISIBLE);
         }

         // Flipping the flag after the animations makes the next click take the other branch, so
         // the flag goes true, then false, then true on successive clicks.
         this.host.actionsVisible ^= true;
         break;
      case 1:
         AlertDialog.Builder builder = new AlertDialog.Builder(this.host);
         View dialogView = LayoutInflater.from(this.host).inflate(R.layout.send_to_all, (ViewGroup)null);
         builder.setView(dialogView);
         builder.setCancelable(true);
         AlertDialog dialog = builder.create();
         EditText messageInput = (EditText)dialogView.findViewById(R.id.message);
         TextView cancelButton = (TextView)dialogView.findViewById(R.id.cancel);
         ((TextView)dialogView.findViewById(R.id.submit)).setOnClickListener(new SendMessageClickListener(this.host, dialog, messageInput, 0));
         // The cancel button uses dismiss variant 4 here and 5 in case 3.
         cancelButton.setOnClickListener(new DialogDismissListener(dialog, 4));
         // A transparent window background leaves only the inflated layout's own drawing visible.
         dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
         dialog.show();
         break;
      case 2:
         this.host.startActivity((new Intent(this.host, ChatStart.class)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
         break;
      case 3:
         AlertDialog.Builder secondBuilder = new AlertDialog.Builder(this.host);
         View secondDialogView = LayoutInflater.from(this.host).inflate(R.layout.send_to_all, (ViewGroup)null);
         secondBuilder.setView(secondDialogView);
         secondBuilder.setCancelable(true);
         AlertDialog secondDialog = secondBuilder.create();
         EditText secondMessageInput = (EditText)secondDialogView.findViewById(R.id.message);
         TextView secondCancelButton = (TextView)secondDialogView.findViewById(R.id.cancel);
         ((TextView)secondDialogView.findViewById(R.id.submit)).setOnClickListener(new SendMessageClickListener(this.host, secondDialog, secondMessageInput, 1));
         secondCancelButton.setOnClickListener(new DialogDismissListener(secondDialog, 5));
         secondDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
         secondDialog.show();
         break;
      default:
         this.host.startActivity((new Intent(this.host, ChatStart.class)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
      }
   }
}
