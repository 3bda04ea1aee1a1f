/*
 * Posts a form to the given URL using values from the profile screen. Kind 0 sends a password
 * change with the stored session, and any other kind sends the name, the email and the stored
 * mobile number. Volley asks for the map when it builds the body, so the map holds what the fields
 * contain at send time, not when the request was made.
 */
package app.ui;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.profile;

import java.util.HashMap;
import java.util.Map;

/**
 * Request built for the profile screen. The kind argument picks which parameter map getParams()
 * returns.
 */
public final class ProfileRequest extends StringRequest {
    public final int mode;
    public final profile profile;

    public ProfileRequest(profile activity, String url, Response.Listener listener, Response.ErrorListener errorListener, int kind) {
        super(Request.Method.POST, url, listener, errorListener);
        this.mode = kind;
        this.profile = activity;
    }

    @Override
    public final Map getParams() {
        switch (this.mode) {
            case 0:
                HashMap passwordParams = new HashMap();
                // A missing session or mobile preference is put into the map as null.
                passwordParams.put("session", this.profile.prefs.getString("session", null));
                passwordParams.put("password", this.profile.passwordInput.getText().toString());
                passwordParams.put("confirm_password", this.profile.confirmPasswordInput.getText().toString());
                return passwordParams;
            default:
                HashMap params = new HashMap();
                profile activity = profile;
                androidx.fragment.app.UiHelper.putText(activity.nameInput, params, "name");
                androidx.fragment.app.UiHelper.putText(activity.emailInput, params, "email");
                params.put("mobile", activity.prefs.getString("mobile", null));
                return params;
        }
    }
}
