/*
 * Handles the two buttons of the account-recovery screen, chosen by mode. Mode 0 checks a
 * 4-character OTP and a 4-character MPIN and posts to the recovery-verify endpoint. On a reply
 * with success true, it stores mobile, name, session and MPIN in the cuevasoft preferences before
 * opening MainActivity. Any other mode resends the OTP only when the resend label shows the
 * resend_otp text; otherwise it asks the user to wait.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.ReoverAccount;

import newps.classic.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReoverAccountClickListener implements View.OnClickListener {
  public ReoverAccountClickListener(ReoverAccount screen, int mode) {
      this.mode = mode;
      this.reoverScreen = screen;
   }
 public final int mode;
   public final ReoverAccount reoverScreen;

   @Override
   public final void onClick(View view) {
     ReoverAccount screen = reoverScreen;
        switch (mode) {
            case 0:

               // While screen.otp is null, the verify button does nothing at all.
               if (screen.otp != null) {
                  // The OTP must be exactly 4 characters; anything else shows Enter OTP and stops.
                  if (androidx.fragment.app.UiHelper.isEmpty(screen.otpInput) || screen.otpInput.getText().toString().length() != 4) {
                     Toast.makeText(screen, "Enter OTP", Toast.LENGTH_SHORT).show();
                     return;
                  }

                  if (screen.mpinInput.getText().length() == 4) {
                     // The server checks the typed OTP; only its reply (mobile, name, session) restores the account.
                     screen.otp = screen.otpInput.getText().toString();
                     screen.loadingDialog.show();
                     // Errors from this request go to ApiCallbackHandler with mode 4 and the same
                     // screen.
                     DialogHelper.send(screen.getApplicationContext(), new ParamsRequest(screen, DialogHelper.apiUrl + "recovery-verify", reply -> {
                        // The dialog is closed first, so every later return path, including
                        // failures, leaves it hidden.
                        screen.loadingDialog.dismiss();
                        Handler lockHandler = LockedApplication.lockHandler;
                        SharedPreferences.Editor editor = screen.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit();
                        try {
                           screen.response = new JSONObject((String) reply);
                           // optBoolean returns false when success is missing, so a reply without
                           // it is treated as an invalid OTP.
                           if (!screen.response.optBoolean("success")) {
                              Toast.makeText(screen.activity, "Invalid OTP", Toast.LENGTH_SHORT).show();
                              return;
                           }
                           // These puts stay pending until the apply chained on the mpin put. If
                           // mobile, name or session is missing, JSONException is thrown before
                           // that apply, so nothing is saved.
                           editor.putString("mobile", screen.response.getString("mobile"));
                           editor.putString("login", "true");
                           editor.putString("name", screen.response.getString("name"));
                           editor.putString("session", screen.response.getString("session"));
                           editor.putString("mpin", screen.mpinInput.getText().toString()).apply();
                        } catch (JSONException e) {
                           Toast.makeText(screen, "Facing some error on recovering the account, try again or login", Toast.LENGTH_SHORT).show();
                           e.printStackTrace();
                           return;
                        }

                        Intent intent = new Intent(screen.getApplicationContext(), MainActivity.class);
                        // The new-task and clear-top flags, followed by finish, leave MainActivity
                        // with no recovery screen behind it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        screen.startActivity(intent);
                        screen.finish();
                     }, new ApiCallbackHandler(4, screen), 8, true));
                  } else {
                     screen.mpinInput.setError("Enter 4 digit MPIN");
                  }
               }
               break;
            default:
               // The label text serves as the cooldown state. A new OTP is requested only when it
               // reads exactly the resend_otp string.
               if (screen.resendText.getText().toString().equals(screen.getString(R.string.resend_otp))) {
                  screen.resendOtp();
               } else {
                  Toast.makeText(screen, "Wait before resend", Toast.LENGTH_SHORT).show();
               }
               break;
         }
      }
   }
