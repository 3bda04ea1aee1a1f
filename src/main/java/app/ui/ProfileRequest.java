package app.ui;

import com.sara777.androidmatkaa.profile;

import java.util.HashMap;
import java.util.Map;

/**
 * Request built for the profile screen. The kind argument picks which parameter map j() returns.
 */
public final class ProfileRequest extends z3.e_2 {
    public final int mode;
    public final profile profile;

    public ProfileRequest(profile activity, String url, y3.l_2 listener, y3.k_2 errorListener, int kind) {
        super(1, url, listener, errorListener);
        this.mode = kind;
        this.profile = activity;
    }

    @Override
    public final Map j() {
        switch (this.mode) {
            case 0:
                new HashMap();
                this.profile.getClass();
                throw null;
            default:
                // Sends name, email and the stored "mobile" preference. getString yields null when
                // that preference was never saved.
                HashMap params = new HashMap();
                profile activity = profile;
                androidx.fragment.app.s0_2.p(activity.nameInput, params, "name");
                androidx.fragment.app.s0_2.p(activity.emailInput, params, "email");
                params.put("mobile", activity.prefs.getString("mobile", null));
                return params;
        }
    }
}
