/*
 * Maps taps on the starline timings screen to one of six actions by index: close the screen,
 * toggle the notification switch, hide or show an overlay, or open result history or charts. The
 * switch is flipped through setChecked, so any change listener attached to it fires just as it
 * would for a user toggle.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.sara777.androidmatkaa.ResultHistory;
import com.sara777.androidmatkaa.charts;
import com.sara777.androidmatkaa.starline_timings;

/**
 * One click handler shared by several views; the index fixed at construction decides which action
 * runs.
 */
public final class StarlineTimingsClickListener implements View.OnClickListener {

    public final int index;
    public final starline_timings activity;

    public StarlineTimingsClickListener(starline_timings starlineTimings, int index) {
        this.index = index;
        this.activity = starlineTimings;
    }

    @Override
    public final void onClick(View v) {

        switch (index) {

            case 0: {
                // finish() closes only this screen; the screen below it, if any, shows again.
                this.activity.finish();
                return;
            }

            case 1: {
                SwitchCompat toggle = activity.notificationSwitch;
                // Inverts the current state, so repeated clicks alternate it.
                toggle.setChecked(!toggle.isChecked());
                return;
            }

            case 2:
                // GONE removes the overlay from layout as well as hiding it; index 3 restores it
                // with VISIBLE.
                this.activity.overlayView.setVisibility(View.GONE);

                return;
            case 3:
                this.activity.overlayView.setVisibility(View.VISIBLE);

                return;

            case 4:

                // Opens result history with type "starline", started with the new-task flag.
                this.activity.startActivity(new Intent(activity, ResultHistory.class).putExtra("type", "starline").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;

            // Every index other than 0 to 4 opens the chart screen at the API base URL plus
            // "chart/starline".
            default:
                this.activity.startActivity(new Intent(activity, charts.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("href", DialogHelper.apiUrl + "chart/starline"));
        }
    }
}
