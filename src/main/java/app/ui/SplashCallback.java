/*
 * Drives the splash screen's startup as a chain of callbacks, with each instance's role set by
 * step. The config response stores every data_key/data pair in the cuevasoft preferences and may
 * divert to the Update screen. It then routes straight on when the all and result flags are
 * already in splash.prefs, or otherwise starts subscribing to messaging topics. Each
 * subscription's completion records a flag and starts the next, in the order all, result,
 * starline, delhi, then the user's session. The chain ends in MainActivity with starting=1, or in
 * login when no session is stored.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.Update;
import com.sara777.androidmatkaa.login;
import com.sara777.androidmatkaa.splash;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SplashCallback implements Response.Listener, Response.ErrorListener, OnCompleteListener {
   public final int step;
   public final splash splashScreen;

   public SplashCallback(splash splashScreen, int step) {
      this.step = step;
      this.splashScreen = splashScreen;
   }

   @Override
   public void onResponse(Object result) {
      splash splashScreen = this.splashScreen;
      String response = (String) result;
      Log.e("res", response);
      try {
         JSONObject object = new JSONObject(response);
         SharedPreferences.Editor editor = splashScreen.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit();
         if (object.has("data")) {
            JSONArray jsonArray = object.getJSONArray("data");
            // Each entry is applied as soon as it is read, so entries before a malformed one stay
            // saved even if parsing then fails.
            for (int i = 0; jsonArray.length() > i; i++) {
               JSONObject jsonObject = jsonArray.getJSONObject(i);
               editor.putString(jsonObject.getString("data_key"), jsonObject.getString("data")).apply();
               Log.e(jsonObject.getString("data_key"), jsonObject.getString("data"));
            }
         }
         // update must equal the string 1. In that case update_link and update_log are passed to
         // Update, and the splash ends without any subscriptions.
         if (object.has("update") && object.getString("update").equals("1")) {
            splashScreen.startActivity(new Intent(splashScreen.getApplicationContext(), Update.class)
                  .putExtra("link", object.getString("update_link"))
                  .putExtra("log", object.getString("update_log")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            splashScreen.finish();
            return;
         }
         // When both flags are present, only the session topic is subscribed, and step 2 then
         // opens MainActivity. Without a stored session, the user is sent to login.
         if (splashScreen.prefs.getString("all", null) != null && splashScreen.prefs.getString("result", null) != null) {
            if (splashScreen.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null) != null) {
               FirebaseMessaging.getInstance().subscribeToTopic(splashScreen.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null))
                     .addOnCompleteListener(new SplashCallback(splashScreen, 2));
               return;
            }
            Intent intent = new Intent(splashScreen.getApplicationContext(), login.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            splashScreen.startActivity(intent);
            splashScreen.finish();
            return;
         }
         // If either flag is missing, the chain restarts from the all topic, with step 3 handling
         // its completion.
         FirebaseMessaging.getInstance().subscribeToTopic("all").addOnCompleteListener(new SplashCallback(splashScreen, 3));
      } catch (JSONException e) {
         e.printStackTrace();
         // Bad JSON leaves the splash screen showing, with only a toast.
         Toast.makeText(splashScreen, "Check your internet connection", Toast.LENGTH_SHORT).show();
      }
   }

   @Override
   public void onErrorResponse(VolleyError error) {
      splash splashScreen = this.splashScreen;
      error.printStackTrace();
      // A network failure likewise shows only a toast, and nothing is retried here.
      Toast.makeText(splashScreen, "Check your internet connection", Toast.LENGTH_SHORT).show();
   }

   @Override
   public void onComplete(Task task) {
      splash splashScreen = this.splashScreen;
      switch (step) {
         case 2: {
            Intent intent = new Intent(splashScreen.getApplicationContext(), MainActivity.class);
            intent.putExtra("starting", "1");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            splashScreen.startActivity(intent);
            splashScreen.finish();
            return;
         }
         case 3:
            // Each flag is stored before the next subscription starts. If the chain stops after
            // step 4, all and result are set, so the next launch takes the short path at the
            // session check.
            splashScreen.prefs.edit().putString("all", "1").apply();
            FirebaseMessaging.getInstance().subscribeToTopic("result").addOnCompleteListener(new SplashCallback(splashScreen, 4));
            return;
         case 4:
            splashScreen.prefs.edit().putString("result", "1").apply();
            FirebaseMessaging.getInstance().subscribeToTopic("starline").addOnCompleteListener(new SplashCallback(splashScreen, 5));
            return;
         case 5:
            splashScreen.prefs.edit().putString("starline", "1").apply();
            FirebaseMessaging.getInstance().subscribeToTopic("delhi").addOnCompleteListener(new SplashCallback(splashScreen, 6));
            return;
         case 6: {
            splashScreen.prefs.edit().putString("delhi", "1").apply();
            // After delhi, a stored session gets its own topic with step 7, which reaches the
            // default branch. Without a session, the user goes to login.
            if (splashScreen.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null) != null) {
               FirebaseMessaging.getInstance().subscribeToTopic(splashScreen.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null))
                     .addOnCompleteListener(new SplashCallback(splashScreen, 7));
            } else {
               Intent intent = new Intent(splashScreen.getApplicationContext(), login.class);
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               splashScreen.startActivity(intent);
               splashScreen.finish();
            }
            return;
         }
         // Step 7, and any step not listed above, opens MainActivity with starting=1.
         default: {
            Intent intent = new Intent(splashScreen.getApplicationContext(), MainActivity.class);
            intent.putExtra("starting", "1");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            splashScreen.startActivity(intent);
            splashScreen.finish();
            return;
         }
      }
   }
}
