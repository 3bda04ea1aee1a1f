package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.ReoverAccount;

import newps.classic.R;

import org.json.JSONException;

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
     Intent intent;
        switch (mode) {
            case 0:

               if (screen.expectedOtp != null) {
                  if (androidx.fragment.app.UiHelper.isEmpty(screen.otpInput) || screen.otpInput.getText().toString().length() != 4) {
                     Toast.makeText(screen, "Enter OTP", 0).show();
                     return;
                  }

                  if (screen.otpInput.getText().toString().equals(screen.expectedOtp)) {
                     if (screen.mpinInput.getText().length() == 4) {
                        Handler lockHandler = LockedApplication.lockHandler;
                        String baseUrl = DialogHelper.baseUrl;
                        SharedPreferences.Editor editor = screen.getSharedPreferences("cuevasoft", 0).edit();
                        try {
                           editor.putString("mobile", screen.response.getString("mobile")).apply();
                           editor.putString("login", "true").apply();
                           editor.putString("name", screen.response.getString("name")).apply();
                           editor.putString("session", screen.response.getString("session")).apply();
                           editor.putString("mpin", screen.mpinInput.getText().toString()).apply();
                        } catch (JSONException e) {
                           Toast.makeText(screen, "Facing some error on recovering the account, try again or login", 0).show();
                           e.printStackTrace();
                        }

                        intent = new Intent(screen.getApplicationContext(), MainActivity.class);
                        intent.addFlags(335544320);
                        intent.setFlags(268435456);
                        screen.startActivity(intent);
                        screen.finish();
                     } else {
                        screen.mpinInput.setError("Enter 4 digit MPIN");
                     }
                     return;
                  }
                  Toast.makeText(screen.activity, "Invalid OTP", 0).show();
               }
               break;
            default:
               if (screen.resendText.getText().toString().equals(screen.getString(R.string.resend_otp))) {
                  screen.resendOtp();
               } else {
                  Toast.makeText(screen, "Wait before resend", 0).show();
               }
               break;
         }
      }
   }
