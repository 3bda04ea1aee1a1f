package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;
import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.Update;
import com.sara777.androidmatkaa.login;
import com.sara777.androidmatkaa.splash;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SplashCallback implements y3.l_2, y3.k_2, i7.d_2 {
   public final int step;
   public final splash splashScreen;

   public SplashCallback(splash splashScreen, int step) {
      this.step = step;
      this.splashScreen = splashScreen;
   }

   @Override
   public void f(Object result) {
      splash splashScreen = this.splashScreen;
      String response = (String) result;
      int requestCode = splash.requestCode;
      Log.e("res", response);
      try {
         JSONObject object = new JSONObject(response);
         String baseUrl = AppConfig.baseUrl;
         SharedPreferences.Editor editor = splashScreen.getSharedPreferences("cuevasoft", 0).edit();
         if (object.has("data")) {
            JSONArray jsonArray = object.getJSONArray("data");
            for (int i = 0; jsonArray.length() > i; i++) {
               JSONObject jsonObject = jsonArray.getJSONObject(i);
               editor.putString(jsonObject.getString("data_key"), jsonObject.getString("data")).apply();
               Log.e(jsonObject.getString("data_key"), jsonObject.getString("data"));
            }
         }
         if (object.has("update") && object.getString("update").equals("1")) {
            splashScreen.startActivity(new Intent(splashScreen.getApplicationContext(), Update.class)
                  .putExtra("link", object.getString("update_link"))
                  .putExtra("log", object.getString("update_log")).addFlags(335544320));
            splashScreen.finish();
            return;
         }
         if (splashScreen.prefs.getString("all", null) != null && splashScreen.prefs.getString("result", null) != null) {
            String configUrl = AppConfig.baseUrl;
            if (splashScreen.getSharedPreferences("cuevasoft", 0).getString("session", null) != null) {
               FirebaseMessaging.c().f(splashScreen.getSharedPreferences("cuevasoft", 0).getString("session", null))
                     .a(new SplashCallback(splashScreen, 2));
               return;
            }
            Intent intent = new Intent(splashScreen.getApplicationContext(), login.class);
            intent.addFlags(335544320);
            intent.setFlags(268435456);
            splashScreen.startActivity(intent);
            splashScreen.finish();
            return;
         }
         FirebaseMessaging.c().f("all").a(new SplashCallback(splashScreen, 3));
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }

   @Override
   public void i(y3.m_2 error) {
      int requestCode = splash.requestCode;
      splash splashScreen = this.splashScreen;
      error.printStackTrace();
      Toast.makeText(splashScreen, "Check your internet connection", 0).show();
   }

   @Override
   public void l(i7.q_2 task) {
      splash splashScreen = this.splashScreen;
      switch (step) {
         case 2: {
            int requestCode = splash.requestCode;
            Intent intent = new Intent(splashScreen.getApplicationContext(), MainActivity.class);
            intent.putExtra("starting", "1");
            intent.addFlags(335544320);
            intent.setFlags(268435456);
            splashScreen.startActivity(intent);
            splashScreen.finish();
            return;
         }
         case 3:
            splashScreen.prefs.edit().putString("all", "1").apply();
            FirebaseMessaging.c().f("result").a(new SplashCallback(splashScreen, 4));
            return;
         case 4:
            splashScreen.prefs.edit().putString("result", "1").apply();
            FirebaseMessaging.c().f("starline").a(new SplashCallback(splashScreen, 5));
            return;
         case 5:
            splashScreen.prefs.edit().putString("starline", "1").apply();
            FirebaseMessaging.c().f("delhi").a(new SplashCallback(splashScreen, 6));
            return;
         case 6: {
            splashScreen.prefs.edit().putString("delhi", "1").apply();
            String baseUrl = AppConfig.baseUrl;
            if (splashScreen.getSharedPreferences("cuevasoft", 0).getString("session", null) != null) {
               FirebaseMessaging.c().f(splashScreen.getSharedPreferences("cuevasoft", 0).getString("session", null))
                     .a(new SplashCallback(splashScreen, 7));
            } else {
               Intent intent = new Intent(splashScreen.getApplicationContext(), login.class);
               intent.addFlags(335544320);
               intent.setFlags(268435456);
               splashScreen.startActivity(intent);
               splashScreen.finish();
            }
            return;
         }
         default: {
            int requestCode = splash.requestCode;
            Intent intent = new Intent(splashScreen.getApplicationContext(), MainActivity.class);
            intent.putExtra("starting", "1");
            intent.addFlags(335544320);
            intent.setFlags(268435456);
            splashScreen.startActivity(intent);
            splashScreen.finish();
            return;
         }
      }
   }
}
