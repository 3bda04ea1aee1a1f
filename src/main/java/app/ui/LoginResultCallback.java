package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.sara777.androidmatkaa.LoginUsername;
import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.login;

public final class LoginResultCallback implements c.b_2, y3.k_2 {
   public final login screen;

   public LoginResultCallback(login screen) {
      this.screen = screen;
   }

   @Override
   public void c(Object data) {
      c.a_2 result = (c.a_2) data;
      int requestCode = login.requestCode;
      login screen = this.screen;
      if (result.m == -1) {
         Intent resultData = result.n;
         if (resultData != null && resultData.hasExtra("verification") && resultData.getStringExtra("verification").equals("success")) {
            String baseUrl = AppConfig.baseUrl;
            SharedPreferences.Editor editor = screen.getSharedPreferences("cuevasoft", 0).edit();
            editor.putString("mobile", screen.mobileInput.getText().toString()).apply();
            editor.putString("login", "true").apply();
            editor.putString("name", screen.name).apply();
            editor.putString("email", screen.email).apply();
            Intent intent;
            if (screen.username.equals("")) {
               intent = new Intent(screen.getApplicationContext(), MainActivity.class);
            } else {
               intent = new Intent(screen.getApplicationContext(), LoginUsername.class);
            }
            intent.addFlags(335544320);
            intent.setFlags(268435456);
            screen.startActivity(intent);
            screen.finish();
         }
      }
   }

   @Override
   public void i(y3.m_2 error) {
      int requestCode = login.requestCode;
      login screen = this.screen;
      error.printStackTrace();
      screen.loadingDialog.I();
      Toast.makeText(screen, "Check your internet connection", 0).show();
   }
}
