/*
 * Click handler for the rate activity, where kind picks the target. Kinds 0 to 3 start
 * MainActivity, passbook, my_bids or funds and then finish rate. Any other value opens a URL from
 * DialogHelper in an external viewer and leaves rate open.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.funds;
import com.sara777.androidmatkaa.my_bids;
import com.sara777.androidmatkaa.passbook;
import com.sara777.androidmatkaa.rate;

public final class NavigationMenuListener implements View.OnClickListener {

    public final rate activity;

    public final int kind;

    public NavigationMenuListener(rate activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0 -> {

                // The application context only builds the explicit Intent; the launch goes through
                // the activity, so no NEW_TASK flag is needed.
                activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                activity.finish();
            }

            case 1 -> {

                activity.startActivity(new Intent(activity.getApplicationContext(), passbook.class));
                activity.finish();
            }

            case 2 -> {

                activity.startActivity(new Intent(activity.getApplicationContext(), my_bids.class));
                activity.finish();
            }

            case 3 -> {

                activity.startActivity(new Intent(activity.getApplicationContext(), funds.class));
                activity.finish();
            }

            default -> {

                String url = DialogHelper.getWhatsappUrl(activity.getApplicationContext());
                // ACTION_VIEW lets the system choose an app for the URL; if no app can handle it,
                // startActivity throws ActivityNotFoundException.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        }
    }
}
