/*
 * Switches the app language in three steps: the code is saved under "lang" in the app's private
 * preferences, made the JVM default locale, and written into a copy of the resources'
 * configuration.
 */
package localization;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/** Stores the chosen app language and applies it to a context's resources. */
public final class LocaleUtils {
    /**
     * Static helper only; the private constructor prevents instances.
     */
    private LocaleUtils() {
    }

    /** Stores code as cuevasoft "lang" and makes it the locale of context's resources. */
    public static void saveLanguage(Context context, String code) {
        // apply writes in the background, and the locale change below does not wait for it.
        context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit().putString("lang", code).apply();
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // The configuration is copied so the live object is not edited before updateConfiguration
        // applies the change.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // Only this Resources instance changes; views already inflated keep the text they were
        // given.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
