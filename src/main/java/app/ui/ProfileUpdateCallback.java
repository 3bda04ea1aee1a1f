/*
 * Turns the server's JSON reply to a profile-screen request into feedback on that screen. Each
 * branch first closes the screen's loading dialog, then reads the boolean success. When it is
 * true, the password branch clears both password fields, and the profile branch saves the entered
 * name and email to the "cuevasoft" preferences; each then shows a toast. When it is false, the
 * parsed reply goes to DialogHelper.showErrorDialog.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import com.sara777.androidmatkaa.profile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the API responses of the password update (mode 0) and the profile update.
 */
public final class ProfileUpdateCallback implements Response.Listener {
    public final int mode;
    public final profile profileScreen;

    public ProfileUpdateCallback(profile profileScreen, int mode) {
        this.mode = mode;
        this.profileScreen = profileScreen;
    }

    /**
     * rawResponse must be the raw response String, or the cast throws ClassCastException. Mode 0 handles
     * the password reply, and every other mode handles the profile reply.
     */
    @Override
    public final void onResponse(Object rawResponse) {
        int currentMode = mode;
        profile screen = profileScreen;
        switch (currentMode) {
            case 0:
                String response = (String) rawResponse;
                // The loading dialog is closed before parsing, so it goes away even when the reply
                // is not valid JSON.
                screen.loadingDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing or non-boolean success field throws JSONException, which is
                    // handled by the outer catch.
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        screen.passwordInput.setText("");
                        screen.confirmPasswordInput.setText("");
                        Toast.makeText(screen, "Password updated successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            // The same string has already parsed once above, so this second parse
                            // cannot throw, and the RuntimeException path is never taken.
                            JSONObject errorJson = new JSONObject(response);
                            DialogHelper.showErrorDialog(screen, errorJson);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON only prints the trace and closes the dialog again, with no
                    // message to the user.
                    e.printStackTrace();
                    screen.loadingDialog.dismiss();
                }
                return;
            default:
                String responseText = (String) rawResponse;
                String TAG = "edsa";
                // The raw reply is logged at error level before parsing, whatever its content.
                Log.e(TAG, "efsdc" + responseText);
                screen.loadingDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(responseText);
                    boolean success = json.getBoolean("success");
                    if (success) {
                        SharedPreferences sharedPreferences = screen.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        // The saved values come from the input fields, not from the server reply,
                        // so they match what the user typed.
                        edit.putString("name", screen.nameInput.getText().toString()).apply();
                        edit.putString("email", screen.emailInput.getText().toString()).apply();
                        Toast.makeText(screen, "Profile updated successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(responseText);
                            DialogHelper.showErrorDialog(screen, jsonObject);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                } catch (JSONException e) {
                    // As in the password branch, a parse failure shows nothing to the user.
                    e.printStackTrace();
                    screen.loadingDialog.dismiss();
                }
                return;
        }
    }
}
