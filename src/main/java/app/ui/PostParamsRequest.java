/*
 * Builds the POST body for several screens from one request class, choosing the field set by the
 * kind given at construction. Volley calls getParams() when it encodes the body, so each branch
 * reads the input fields and stored preferences at that moment, not when the request was created.
 * Screen values come from casting source to the screen class for the kind. The session and hash
 * come from the app's private shared preferences.
 */
package app.ui;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.signup;
import com.sara777.androidmatkaa.splash;
import com.sara777.androidmatkaa.starline_markets;
import com.sara777.androidmatkaa.starline_timings;
import com.sara777.androidmatkaa.transactions;

import java.util.HashMap;
import java.util.Map;

/**
 * Request whose body parameters depend on kind: 0 signup, 1 splash, 2 starline markets, 3 starline
 * timings, any other value transactions.
 */
public final class PostParamsRequest extends StringRequest {
   /**
    * Selects the parameter set; negative values also fall to the transactions branch.
    */
   public final int kind;
   public final AppCompatActivity source;

   /**
    * source must be the screen type that matches kind, or getParams() throws ClassCastException when
    * it casts.
    */
   public PostParamsRequest(AppCompatActivity source, String url, Response.Listener listener, Response.ErrorListener errorListener, int kind) {
      super(Request.Method.POST, url, listener, errorListener);
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Map getParams() {
      int kind = this.kind;
      AppCompatActivity source = this.source;
      // Shared by cases 1 to 4 and reassigned before each use.
      String session;
      switch(kind) {
      case 0:
         HashMap signupParams = new HashMap();
         signup signupScreen = (signup)source;
         androidx.fragment.app.UiHelper.putText(signupScreen.mobileInput, signupParams, "mobile");
         androidx.fragment.app.UiHelper.putText(signupScreen.nameInput, signupParams, "name");
         androidx.fragment.app.UiHelper.putText(signupScreen.passwordInput, signupParams, "password");
         // referral_code is always put, as an empty string when the field is blank.
         signupParams.put("referral_code", signupScreen.referralCodeInput.getText().toString());
         // Identifies the device by its Settings.Secure android_id.
         signupParams.put("deviceid", Settings.Secure.getString(signupScreen.getContentResolver(), "android_id"));
         // Manufacturer, model and OS release are joined with single spaces.
         signupParams.put("device_info", Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE);
         return signupParams;
      case 1:
         HashMap splashParams = new HashMap();
         // A fixed literal, sent on every splash request.
         splashParams.put("app_version", "3");
         // The splash screen is used here only as a Context for reading its shared preferences.
         Context splashContext = (splash)source;
         String hash = DialogHelper.baseUrl;
         // An empty hash is sent when none has been stored yet.
         hash = splashContext.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("setting_hash", "");
         splashParams.put("hash", hash);
         // The session key is left out entirely until a session has been stored.
         if (splashContext.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null) != null) {
            session = splashContext.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null);
            splashParams.put("session", session);
         }

         return splashParams;
      case 2:
         HashMap marketsParams = new HashMap();
         Context marketsContext = (starline_markets)source;
         session = DialogHelper.baseUrl;
         // Unlike the splash request, the session value is put even when it is null.
         session = marketsContext.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null);
         marketsParams.put("session", session);
         return marketsParams;
      case 3:
         HashMap timingsParams = new HashMap();
         Context timingsContext = (starline_timings)source;
         session = DialogHelper.baseUrl;
         session = timingsContext.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null);
         // The same session-only body as kind 2, including a null session.
         timingsParams.put("session", session);
         return timingsParams;
      default:
         // Reached for every kind other than 0 to 3, so any unlisted kind must come from a
         // transactions screen.
         HashMap depositParams = new HashMap();
         Context transactionsContext = (transactions)source;
         session = DialogHelper.baseUrl;
         session = transactionsContext.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null);
         depositParams.put("session", session);
         // type is fixed to "deposit" for every transactions request.
         depositParams.put("type", "deposit");
         return depositParams;
      }
   }
}
