/*
 * Handles a click on the language screen by applying a locale, saving the choice and restarting
 * the app at the splash activity, with type choosing the branch. Type 0 applies the locale and
 * restarts at once. Every other type first asks language.hasLanguage whether the locale is in
 * language.getAvailableLanguages(). If it is not, a non-cancelable dialog with the lang layout
 * appears, and its submit view gets a ClickActionHandler carrying this listener, the dialog and a
 * type one higher. A branch that applies the locale writes the choice twice, through
 * LocaleUtils.saveLanguage and under "lang" in the "cuevasoft" preferences, before restarting.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.sara777.androidmatkaa.language;
import com.sara777.androidmatkaa.splash;

import java.util.Locale;

import localization.LocaleUtils;

import newps.classic.R;

public final class LanguageClickListener implements View.OnClickListener {

    /**
     * Chooses the onClick branch: 0 skips the availability check, 1 through 6 each have a case,
     * and any other value, including 7 and negatives, runs the default branch.
     */
    public final int type;
	
    /**
     * The activity whose resources, title and preferences are changed and from which splash is
     * started; held for the listener's whole lifetime.
     */
    public final language activity;
    
    /**
     * Only stores both values; all work happens in onClick.
     */
    public LanguageClickListener(language activity, int type) {
        this.type = type;
		this.activity = activity;
    }
	
    @Override
    public final void onClick(View view) {
        // The cases share one sequence and differ only in whether the availability check runs and
        // in the type handed on from the fallback dialog: 1 hands on 2, 2 hands on 3, and so on up
        // to 6 handing on 7, while the default hands on 8.
        switch (type) {
            case 0: {
                // Saved first, so the choice persists even if a later step throws.
                LocaleUtils.saveLanguage(activity,"");
                Locale locale = new Locale("");
                // Setting the JVM default makes later Locale.getDefault() calls, such as date
                // formatting, use this locale; the configuration pushed into the base context's
                // resources makes string lookups resolve with it too.
                Locale.setDefault(locale);
                Configuration configuration = new Configuration();
                configuration.locale = locale;
                activity.getBaseContext().getResources().updateConfiguration(configuration, activity.getBaseContext().getResources().getDisplayMetrics());

                try {
                    // Reads the activity's own manifest entry so the title can be re-resolved
                    // under the new configuration; GET_META_DATA also fills metaData, which is not
                    // read here.
                    PackageManager packageManager = activity.getPackageManager();
                    ActivityInfo activityInfo = packageManager.getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);

                    int labelRes = activityInfo.labelRes;
                    // labelRes is 0 when the manifest gives the activity no label resource, and
                    // then the current title is kept.
                    if (labelRes != 0) {
                        activity.setTitle(labelRes);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // A NameNotFoundException only prints its stack trace; the preference write
                    // and restart below still run.
                    e.printStackTrace();
                }

                // Restart the app
                activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE)
                        .edit()
                        .putString("lang", "")
                        .apply();
                // NEW_TASK with CLEAR_TOP starts splash and finishes activities above an existing
                // splash instance in its task; this listener never calls finish on the activity
                // itself.
                Intent intent = new Intent(activity, splash.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
            }
            // Unlike case 0, the choice is saved before the availability check, so it stays saved
            // even when the check fails and the dialog appears instead.
            case 1: {
                LocaleUtils.saveLanguage(activity,"");
                    Locale locale = new Locale("");
                    // When the locale is available, this branch runs case 0's sequence: default
                    // locale, resource configuration, title reload, "lang" preference and splash
                    // restart.
                    if (language.hasLanguage(language.getAvailableLanguages(),locale)) {
                        Locale.setDefault(locale);
                        Configuration configuration = new Configuration();
                        configuration.locale = locale;
                        // Only the base context's resources are updated, so any view already
                        // inflated keeps its old text until splash builds new screens.
                        activity.getBaseContext().getResources().updateConfiguration(configuration, activity.getBaseContext().getResources().getDisplayMetrics());

                        try {
                            PackageManager packageManager = activity.getPackageManager();
                            ActivityInfo activityInfo = packageManager.getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);

                            int labelRes = activityInfo.labelRes;
                            if (labelRes != 0) {
                                activity.setTitle(labelRes);
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            // As in case 0, a missing component only prints and the restart still
                            // follows.
                            e.printStackTrace();
                        }

                        // Restart the app
                        activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE)
                                .edit()
                                .putString("lang", "")
                                .apply();
                        // The restart comes after the preference write; apply() updates the
                        // in-memory preferences at once and writes to disk in the background, so
                        // splash already sees the new "lang".
                        Intent intent = new Intent(activity, splash.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);

                    }
                    else {
                        // Fallback when the locale is not available: a dialog with no title bar
                        // that the back key cannot dismiss.
                        final Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.lang);
                        RelativeLayout submit = dialog.findViewById(R.id.submit);
                        // Only the submit view gets a listener; ClickActionHandler receives this
                        // listener, the dialog and type 2, one above this case.
                        submit.setOnClickListener(new ClickActionHandler(this, 2, dialog));
                        dialog.show();
                    }

                    break;
                }
            // Same steps as case 1; only the type handed on from the fallback dialog differs.
            case 2: {
                LocaleUtils.saveLanguage(activity,"");
                    Locale locale = new Locale("");
                    // getAvailableLanguages is called again on every click; nothing is cached
                    // between clicks.
                    if (language.hasLanguage(language.getAvailableLanguages(),locale)) {
                        Locale.setDefault(locale);
                        Configuration configuration = new Configuration();
                        configuration.locale = locale;
                        activity.getBaseContext().getResources().updateConfiguration(configuration, activity.getBaseContext().getResources().getDisplayMetrics());

                        try {
                            PackageManager packageManager = activity.getPackageManager();
                            ActivityInfo activityInfo = packageManager.getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);

                            int labelRes = activityInfo.labelRes;
                            if (labelRes != 0) {
                                activity.setTitle(labelRes);
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }

                        // Restart the app
                        activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE)
                                .edit()
                                .putString("lang", "")
                                .apply();
                        // As in case 1, the preference write runs before the restart so splash
                        // reads the saved value.
                        Intent intent = new Intent(activity, splash.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);

                    }
                    else {
                        final Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // The dialog cannot be dismissed with the back key, so the submit view is
                        // its only wired exit.
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.lang);
                        RelativeLayout submit = dialog.findViewById(R.id.submit);
                        // Hands on type 3, one above this case.
                        submit.setOnClickListener(new ClickActionHandler(this, 3, dialog));
                        dialog.show();
                    }

                    break;
                }
            // Mirrors case 1; its fallback dialog hands on type 4.
            case 3: {
                LocaleUtils.saveLanguage(activity,"");
                    Locale locale = new Locale("");
                    if (language.hasLanguage(language.getAvailableLanguages(),locale)) {
                        Locale.setDefault(locale);
                        Configuration configuration = new Configuration();
                        configuration.locale = locale;
                        // Affects the base context's resources, so the restart below is what
                        // brings fresh screens with the new strings.
                        activity.getBaseContext().getResources().updateConfiguration(configuration, activity.getBaseContext().getResources().getDisplayMetrics());

                        try {
                            PackageManager packageManager = activity.getPackageManager();
                            ActivityInfo activityInfo = packageManager.getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);

                            int labelRes = activityInfo.labelRes;
                            if (labelRes != 0) {
                                activity.setTitle(labelRes);
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }

                        // Restart the app
                        activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE)
                                .edit()
                                .putString("lang", "")
                                .apply();
                        Intent intent = new Intent(activity, splash.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Splash is started with NEW_TASK and CLEAR_TOP, as in the other branches.
                        activity.startActivity(intent);

                    }
                    else {
                        final Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // The back key cannot cancel the dialog; the submit view is its only wired
                        // exit.
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.lang);
                        RelativeLayout submit = dialog.findViewById(R.id.submit);
                        // Hands on type 4.
                        submit.setOnClickListener(new ClickActionHandler(this, 4, dialog));
                        dialog.show();
                    }

                    break;
                }
            // Mirrors case 1; its fallback dialog hands on type 5.
            case 4: {
                LocaleUtils.saveLanguage(activity,"");
                    Locale locale = new Locale("");
                    if (language.hasLanguage(language.getAvailableLanguages(),locale)) {
                        Locale.setDefault(locale);
                        Configuration configuration = new Configuration();
                        configuration.locale = locale;
                        activity.getBaseContext().getResources().updateConfiguration(configuration, activity.getBaseContext().getResources().getDisplayMetrics());

                        try {
                            PackageManager packageManager = activity.getPackageManager();
                            ActivityInfo activityInfo = packageManager.getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);

                            int labelRes = activityInfo.labelRes;
                            // A zero labelRes leaves the title as it was.
                            if (labelRes != 0) {
                                activity.setTitle(labelRes);
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }

                        // Restart the app
                        activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE)
                                .edit()
                                .putString("lang", "")
                                .apply();
                        Intent intent = new Intent(activity, splash.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // The activity is not finished here.
                        activity.startActivity(intent);

                    }
                    else {
                        final Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.lang);
                        RelativeLayout submit = dialog.findViewById(R.id.submit);
                        // Hands on type 5.
                        submit.setOnClickListener(new ClickActionHandler(this, 5, dialog));
                        dialog.show();
                    }

                    break;
                }
            // Mirrors case 1; its fallback dialog hands on type 6.
            case 5: {
                LocaleUtils.saveLanguage(activity,"");
                    Locale locale = new Locale("");
                    if (language.hasLanguage(language.getAvailableLanguages(),locale)) {
                        Locale.setDefault(locale);
                        Configuration configuration = new Configuration();
                        configuration.locale = locale;
                        activity.getBaseContext().getResources().updateConfiguration(configuration, activity.getBaseContext().getResources().getDisplayMetrics());

                        try {
                            PackageManager packageManager = activity.getPackageManager();
                            ActivityInfo activityInfo = packageManager.getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);

                            int labelRes = activityInfo.labelRes;
                            if (labelRes != 0) {
                                activity.setTitle(labelRes);
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            // Printing the exception does not stop the branch; the restart
                            // follows.
                            e.printStackTrace();
                        }

                        // Restart the app
                        activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE)
                                .edit()
                                .putString("lang", "")
                                .apply();
                        Intent intent = new Intent(activity, splash.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);

                    }
                    else {
                        final Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.lang);
                        RelativeLayout submit = dialog.findViewById(R.id.submit);
                        // Hands on type 6.
                        submit.setOnClickListener(new ClickActionHandler(this, 6, dialog));
                        dialog.show();
                    }

                    break;
                }
            // Mirrors case 1; its fallback dialog hands on type 7, a value with no case of its own
            // that would reach the default branch.
            case 6: {
                LocaleUtils.saveLanguage(activity,"");
                    Locale locale = new Locale("");
                    if (language.hasLanguage(language.getAvailableLanguages(),locale)) {
                        Locale.setDefault(locale);
                        Configuration configuration = new Configuration();
                        configuration.locale = locale;
                        activity.getBaseContext().getResources().updateConfiguration(configuration, activity.getBaseContext().getResources().getDisplayMetrics());

                        try {
                            PackageManager packageManager = activity.getPackageManager();
                            ActivityInfo activityInfo = packageManager.getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);

                            int labelRes = activityInfo.labelRes;
                            if (labelRes != 0) {
                                activity.setTitle(labelRes);
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }

                        // Restart the app
                        activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE)
                                .edit()
                                .putString("lang", "")
                                .apply();
                        Intent intent = new Intent(activity, splash.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);

                    }
                    else {
                        final Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.lang);
                        RelativeLayout submit = dialog.findViewById(R.id.submit);
                        // Hands on type 7.
                        submit.setOnClickListener(new ClickActionHandler(this, 7, dialog));
                        dialog.show();
                    }

                    break;
                }
            // Reached for 7 and for any other value without a case; its fallback hands on 8, which
            // also has no case and would land here again.
            default: {
                    LocaleUtils.saveLanguage(activity,"");
                    Locale locale = new Locale("");
                    if (language.hasLanguage(language.getAvailableLanguages(),locale)) {
                        Locale.setDefault(locale);
                        Configuration configuration = new Configuration();
                        configuration.locale = locale;
                        activity.getBaseContext().getResources().updateConfiguration(configuration, activity.getBaseContext().getResources().getDisplayMetrics());

                        try {
                            PackageManager packageManager = activity.getPackageManager();
                            ActivityInfo activityInfo = packageManager.getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);

                            int labelRes = activityInfo.labelRes;
                            if (labelRes != 0) {
                                activity.setTitle(labelRes);
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }

                        // Restart the app
                        activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE)
                                .edit()
                                .putString("lang", "")
                                .apply();
                        Intent intent = new Intent(activity, splash.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Same restart as the other branches, issued after the preference write.
                        activity.startActivity(intent);

                    }
                    else {
                        final Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.lang);
                        RelativeLayout submit = dialog.findViewById(R.id.submit);
                        // Hands on type 8.
                        submit.setOnClickListener(new ClickActionHandler(this, 8, dialog));
                        dialog.show();
                    }

                    break;
                }
        }
    }
}
