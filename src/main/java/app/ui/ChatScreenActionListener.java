/*
 * Dispatches the chat screen's attachment buttons by an action code fixed at construction. Code 0
 * toggles the attachment menu, 1 picks an image, and 3 picks audio once media-audio permission is
 * held. Code 2 falls out of the switch to the video picker, and any other code launches the camera
 * into a new temporary file. Pickers are opened through ChatScreen.openAttachment with a type
 * string.
 */
package app.ui;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.sara777.androidmatkaa.ChatScreen;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ChatScreenActionListener implements View.OnClickListener {
   public final int action;
   public final ChatScreen screen;

   public ChatScreenActionListener(ChatScreen screen, int action) {
      this.action = action;
      this.screen = screen;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action) {
         case 0:
            if (this.screen.attachmentMenu.getVisibility() == View.VISIBLE) {
               this.screen.attachmentMenu.setVisibility(View.GONE);
            } else {
               this.screen.attachmentMenu.setVisibility(View.VISIBLE);
            }

            return;
         case 1:
            ChatScreen.openAttachment(this.screen, "image");
            return;
         case 2:
            // This is break rather than return: case 2 leaves the switch and reaches the video
            // picker call at the end of the method.
            break;
         case 3:
            // A result other than 0 (PERMISSION_GRANTED) means the permission is missing. The
            // request uses code 4632, and in that branch no picker opens here.
            if (ContextCompat.checkSelfPermission(this.screen, "android.permission.READ_MEDIA_AUDIO") != 0) {
               ActivityCompat.requestPermissions(this.screen, new String[]{"android.permission.READ_MEDIA_AUDIO"}, 4632);
            } else {
               ChatScreen.openAttachment(this.screen, "audio");
            }

            return;
         default: {
            ChatScreen screen = this.screen;
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // Go on only if some installed app can handle the capture intent; otherwise show a
            // toast.
            if (intent.resolveActivity(screen.getPackageManager()) != null) {
               File externalFilesDir = screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
               File file = null;
               try {
                  // The name has the form JPEG_yyyyMMdd_HHmmss_ plus a generated part and .jpg.
                  // createTempFile keeps it unique within the app's pictures folder.
                  file = File.createTempFile("JPEG_"
                        + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date())
                        + "_", ".jpg", externalFilesDir);
                  // The path is stored on the screen before launch, because the camera writes into
                  // this file rather than returning it.
                  screen.currentPhotoPath = file.getAbsolutePath();
               } catch (IOException e) {
                  e.printStackTrace();
               }
               // If file creation failed, the exception is only printed and the camera is not
               // started.
               if (file != null) {
                  // The file is exposed as a content URI from the FileProvider whose authority is
                  // the package name plus .provider. The manifest must declare that authority.
                  intent.putExtra("output",
                        FileProvider.getUriForFile(screen, screen.getApplicationContext().getPackageName() + ".provider", file));
                  screen.startActivityForResult(intent, 1);
               }
            } else {
               Toast.makeText(screen, "Unable to open camera", Toast.LENGTH_SHORT).show();
            }
            return;
         }
      }

      ChatScreen.openAttachment(this.screen, "video");
   }
}
