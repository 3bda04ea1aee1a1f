/*
 * Serves the login screen as two callbacks: the result of the verification activity and the error
 * listener for a network request. When the result is OK and carries verification=success, it saves
 * mobile, a login flag, name and email in the cuevasoft preferences. It then opens MainActivity or
 * LoginUsername and finishes the login screen. Network errors close the loading dialog and show a
 * connection message.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.LoginUsername;
import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.login;

public final class LoginResultCallback implements ActivityResultCallback, Response.ErrorListener {
   public final login screen;

   public LoginResultCallback(login screen) {
      this.screen = screen;
   }

   @Override
   public void onActivityResult(Object data) {
      ActivityResult result = (ActivityResult) data;
      login screen = this.screen;
      if (result.getResultCode() == Activity.RESULT_OK) {
         Intent resultData = result.getData();
         // Any other outcome, such as a cancelled or failed verification, leaves the screen as it
         // is and shows no message.
         if (resultData != null && resultData.hasExtra("verification") && resultData.getStringExtra("verification").equals("success")) {
            // One editor carries all four writes. Each apply commits the changes pending so far,
            // so after the last one all four are stored.
            SharedPreferences.Editor editor = screen.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit();
            editor.putString("mobile", screen.mobileInput.getText().toString()).apply();
            editor.putString("login", "true").apply();
            editor.putString("name", screen.name).apply();
            editor.putString("email", screen.email).apply();
            Intent intent;
            // An empty username goes to MainActivity and a non-empty one to LoginUsername.
            // username must not be null here, or equals throws.
            if (screen.username.equals("")) {
               intent = new Intent(screen.getApplicationContext(), MainActivity.class);
            } else {
               intent = new Intent(screen.getApplicationContext(), LoginUsername.class);
            }
            // The new-task and clear-top flags, followed by finish, keep the login screen out of
            // the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            screen.startActivity(intent);
            screen.finish();
         }
      }
   }

   @Override
   public void onErrorResponse(VolleyError error) {
      login screen = this.screen;
      error.printStackTrace();
      screen.loadingDialog.dismiss();
      Toast.makeText(screen, "Check your internet connection", Toast.LENGTH_SHORT).show();
   }
}
