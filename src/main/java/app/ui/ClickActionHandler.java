/*
 * Routes a view click to an action picked by the mode given at construction, casting source and
 * payload to the types that mode expects. Mode 1 copies the payload string into the amount field
 * of a deposit_money screen. Every other mode dismisses the Dialog held in payload and opens the
 * system locale settings, started from the activity that source holds: a LanguageChangeListener's
 * settings for mode 0 and a LanguageClickListener's activity for all the rest.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.sara777.androidmatkaa.deposit_money;

import newps.classic.R;

public final class ClickActionHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 and 1, including negatives and values
     * above 7, ends up opening locale settings through a LanguageClickListener.
     */
    public final int mode;
    /**
     * Its required type depends on mode: LanguageChangeListener for 0, deposit_money for 1 and
     * LanguageClickListener otherwise; a mismatch throws ClassCastException only when the view is
     * clicked, not at construction.
     */
    public final Object source;
    /**
     * A Dialog for every mode except 1, where it must be the String amount to fill in.
     */
    public final Object payload;

    public ClickActionHandler(Object source, int mode, Object payload) {
        this.mode = mode;
        this.source = source;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ((Dialog) payload).dismiss();
                // The dialog is closed first, so it is already gone when the settings screen opens
                // over the app.
                Intent intent = new Intent(Settings.ACTION_LOCALE_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ((LanguageChangeListener) source).settings.startActivity(intent);
                break;
            case 1:
                // Example: a payload of "500" makes the amount EditText read 500, replacing
                // whatever the user had typed there.
                deposit_money depositScreen = (deposit_money) source;
                String amount = (String) payload;
                ((EditText) depositScreen.findViewById(R.id.amount)).setText(amount);
                break;
            case 2:
                ((Dialog) payload).dismiss();
                // Modes 2 to 7 and the default branch run identical steps, so which of these
                // values a caller passes does not change the result.
                Intent intent2 = new Intent(Settings.ACTION_LOCALE_SETTINGS);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ((LanguageClickListener) source).activity.startActivity(intent2);
                break;
            case 3:
                ((Dialog) payload).dismiss();
                Intent intent3 = new Intent(Settings.ACTION_LOCALE_SETTINGS);
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ((LanguageClickListener) source).activity.startActivity(intent3);
                break;
            case 4:
                ((Dialog) payload).dismiss();
                Intent intent4 = new Intent(Settings.ACTION_LOCALE_SETTINGS);
                intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ((LanguageClickListener) source).activity.startActivity(intent4);
                break;
            case 5:
                ((Dialog) payload).dismiss();
                Intent intent5 = new Intent(Settings.ACTION_LOCALE_SETTINGS);
                intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ((LanguageClickListener) source).activity.startActivity(intent5);
                break;
            case 6:
                ((Dialog) payload).dismiss();
                Intent intent6 = new Intent(Settings.ACTION_LOCALE_SETTINGS);
                intent6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ((LanguageClickListener) source).activity.startActivity(intent6);
                break;
            case 7:
                ((Dialog) payload).dismiss();
                Intent intent7 = new Intent(Settings.ACTION_LOCALE_SETTINGS);
                intent7.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ((LanguageClickListener) source).activity.startActivity(intent7);
                break;
            default:
                ((Dialog) payload).dismiss();
                Intent intent8 = new Intent(Settings.ACTION_LOCALE_SETTINGS);
                intent8.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ((LanguageClickListener) source).activity.startActivity(intent8);
                break;
        }
    }
}
