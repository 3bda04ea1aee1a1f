/*
 * Gates the app behind an MPIN typed into pinInput or behind a biometric prompt. The text watcher,
 * the OK button and the fingerprint callback are separate handler classes; each gets this activity
 * and reads its public fields. The launch mode is read once from the "source" extra. finish() is
 * overridden so that every exit clears LockRunnable.locked. "Forgot MPIN" packs the stored account
 * into JSON and starts ReoverAccount.
 */
package com.sara777.androidmatkaa;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import app.handlers.ClickDispatcher;
import app.textinput.InputTextWatcher;
import app.ui.ConfirmClick;
import app.ui.FingerprintCallback;
import lock.LockRunnable;
import newps.classic.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MPIN / fingerprint gate. Extra "source" absent or "" = answer RESULT_OK {result=lock_passed}; any other value
 * opens MainActivity once passed. Passing (the only way it finishes) clears the app lock. A forgotten MPIN is
 * replaced through ReoverAccount (SMS OTP) for the account stored on this device.
 */
public class LockScreen extends AppCompatActivity {
    public EditText pinInput;
    /** One preferences object and one launch mode, under the names their readers use. */
    public SharedPreferences prefs;
    /**
     * Same object as prefs, so a write through either name is seen through the other.
     */
    public SharedPreferences preferences;
    public String launchMode;
    public String startSource;
    public String source;
    public BiometricPrompt biometricPrompt;
    public BiometricPrompt.PromptInfo promptInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lockscreen);
        prefs = getSharedPreferences("cuevasoft", MODE_PRIVATE);
        preferences = prefs;
        // A missing extra becomes "". An extra that is present but not a String still yields null
        // from getStringExtra.
        launchMode = getIntent().hasExtra("source") ? getIntent().getStringExtra("source") : "";
        // launchMode, startSource and source all reference the one String chosen above.
        startSource = launchMode;
        source = launchMode;
        pinInput = findViewById(R.id.pin);
        pinInput.addTextChangedListener(new InputTextWatcher(4, this));
        findViewById(R.id.ok_button).setOnClickListener(new ClickDispatcher(12, this));
        // ConfirmClick(6) reads the prompt as androidx.biometric.ClientBiometricPrompt (BiometricPrompt stand-in).
        biometricPrompt = new androidx.biometric.ClientBiometricPrompt(this, ContextCompat.getMainExecutor(this), new FingerprintCallback(this));
        // Because device credentials are not allowed, androidx requires a negative button text;
        // build() throws without one.
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.area1_unlock))
                .setNegativeButtonText(getString(R.string.area1_use_mpin))
                .build();
        findViewById(R.id.fingerprint_button).setOnClickListener(new ConfirmClick(biometricPrompt, 6, promptInfo));
        findViewById(R.id.forgot_mpin).setOnClickListener(v -> recoverAccount());
    }

    /** Opens ReoverAccount with the stored mobile and account (mobile, name, session). */
    public void recoverAccount() {
        // A missing preference becomes an empty string, so the JSON always has the mobile, name
        // and session keys.
        JSONObject account = new JSONObject();
        try {
            account.put("mobile", prefs.getString("mobile", "")).put("name", prefs.getString("name", ""))
                    .put("session", prefs.getString("session", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The mobile number is sent twice: as its own extra and inside the "response" JSON.
        startActivity(new Intent(this, ReoverAccount.class).putExtra("mobile", prefs.getString("mobile", ""))
                .putExtra("response", account.toString()));
    }

    @Override
    public void finish() {
        // The flag is cleared on every call to finish, whichever handler triggers it, and before
        // the activity is torn down.
        LockRunnable.locked = false;
        super.finish();
    }
}
