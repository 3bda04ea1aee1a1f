/*
 * Routes taps on the Settings screen, with the action chosen by the index fixed at construction.
 * Index 0 opens the URL from DialogHelper.getWhatsappUrl in a viewer and 1 acts as Back. Indexes 2
 * to 4 open the main, passbook and bids screens, and any other index opens funds. Each screen
 * switch finishes Settings, so Back from the new screen doesn't return here.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.Settings;
import com.sara777.androidmatkaa.funds;
import com.sara777.androidmatkaa.my_bids;
import com.sara777.androidmatkaa.passbook;

public final class SettingsClickListener implements View.OnClickListener {
    public final int index;
    public final Settings settings;

    public SettingsClickListener(Settings settings, int index) {
        this.index = index;
        this.settings = settings;
    }


    @Override
    public final void onClick(View v) {
        int index = this.index;
        Settings settings = this.settings;
        switch (index) {
            case 0: {
                Uri uri = Uri.parse(DialogHelper.getWhatsappUrl(settings.getApplicationContext()));
                // Settings stays open on this path, so returning from the viewer lands back on it.
                settings.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } break;
            case 1: {
                settings.onBackPressed();
            } break;
            case 2: {
                settings.startActivity(new Intent(settings.getApplicationContext(), MainActivity.class));
                settings.finish();
            } break;
            case 3: {
                settings.startActivity(new Intent(settings.getApplicationContext(), passbook.class));
                settings.finish();
            } break;
            case 4: {
                settings.startActivity(new Intent(settings.getApplicationContext(), my_bids.class));
                settings.finish();
            } break;
            // The default arm catches every index above 4, and negative ones too, so any
            // unexpected index opens funds.
            default: {
                settings.startActivity(new Intent(settings.getApplicationContext(), funds.class));
                settings.finish();
            } break;
        }
    }
}
