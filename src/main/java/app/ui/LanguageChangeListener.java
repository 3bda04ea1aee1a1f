/*
 * Reacts to the language radio group on the Settings screen. Choosing English saves an empty
 * language code, makes a Locale built from an empty string the default, pushes it into the base
 * context's resources, resets the title, and stores an empty "lang" preference before recreating
 * the activity. Choosing Hindi runs the same steps only when that locale's display language
 * appears in language.getLanguageList(); otherwise it shows a blocking dialog whose submit button
 * is handled by ClickActionHandler. Any other checked id does nothing.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.view.Window;
import android.widget.RadioGroup;

import com.sara777.androidmatkaa.Settings;
import com.sara777.androidmatkaa.language;

import java.util.ArrayList;
import java.util.Locale;

import newps.classic.R;

import localization.LocaleUtils;

public final class LanguageChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final Settings settings;

    public LanguageChangeListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        Settings screen = this.settings;
        if (checkedId == R.id.english) {
            LocaleUtils.saveLanguage(screen, "");
            Locale locale = new Locale("");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            // updateConfiguration changes the base context's resources in place, so strings loaded
            // afterwards through that context use the new locale.
            screen.getBaseContext().getResources().updateConfiguration(config, screen.getBaseContext().getResources().getDisplayMetrics());

            try {
                // The activity's manifest label is read back and set again so the title is looked
                // up under the new configuration. A labelRes of 0 means no label resource, and the
                // title is then left as it is.
                int labelRes = screen.getPackageManager().getActivityInfo(screen.getComponentName(), PackageManager.GET_META_DATA).labelRes;
                if (labelRes != 0) {
                    screen.setTitle(labelRes);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A missing component is only logged, and the language change still goes ahead.
                e.printStackTrace();
            }

            SharedPreferences.Editor editor = this.settings.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit();
            editor.putString("lang", "").apply();
            // recreate rebuilds the screen so every view is inflated again with the updated
            // resources.
            this.settings.recreate();
        } else if ((checkedId == R.id.hindi)) {
            LocaleUtils.saveLanguage(screen, "");
            Locale locale = new Locale("");
            ArrayList languages = language.getLanguageList();
            int count = languages.size();
            int found = 0;
            int index = 0;
            // Applies the locale only when its language is in the supported list
            while (index < count) {
                // This is a case-insensitive linear search: found becomes 1 on the first match and
                // stays 0 when the list is empty or nothing matches.
                if (((String) languages.get(index)).equalsIgnoreCase(locale.getDisplayLanguage())) {
                    found = 1;
                    break;
                }

                ++index;
            }

            if (found != 0) {
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                this.settings.getBaseContext().getResources().updateConfiguration(config, this.settings.getBaseContext().getResources().getDisplayMetrics());

                try {
                    int labelRes = this.settings.getPackageManager().getActivityInfo(this.settings.getComponentName(), PackageManager.GET_META_DATA).labelRes;
                    if (labelRes != 0) {
                        this.settings.setTitle(labelRes);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                SharedPreferences.Editor editor = this.settings.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit();
                editor.putString("lang", "").apply();
                this.settings.recreate();
            } else {
                // setCancelable(false) blocks back presses and outside taps, so the dialog stays
                // until something dismisses it. Its submit button goes to ClickActionHandler in
                // mode 0 with this listener and the dialog.
                Dialog langDialog = new Dialog(this.settings);
                langDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                langDialog.setCancelable(false);
                langDialog.setContentView(R.layout.lang);
                langDialog.findViewById(R.id.submit).setOnClickListener(new ClickActionHandler(this, 0, langDialog));
                langDialog.show();
            }
        }
    }
}
