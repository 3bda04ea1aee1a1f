/*
 * Starts one of two bet-entry screens from the starline games screen, first asking that screen to
 * prepare its data for the chosen game. Both branches send the screen's market, list and timing
 * fields as extras and set the new-task flag. The bulk screen receives one extra that the motor
 * screen does not.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.SpMotor;
import com.sara777.androidmatkaa.main_bulk;
import com.sara777.androidmatkaa.starline_games;

/**
 * Action 0 opens SpMotor for "doublepatti". Any other value opens main_bulk for "single".
 */
public final class StarlineMotorBulkClickListener implements View.OnClickListener {

    /**
     * Only 0 picks the motor screen; any other value, negatives included, picks the bulk screen.
     */
    public final int action;
    public final starline_games starlineScreen;

    public StarlineMotorBulkClickListener(starline_games screen, int action) {
        this.action = action;
        this.starlineScreen = screen;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Runs before the extras are read, so any change it makes to list, market or
                // timing is what gets sent.
                starlineScreen.prepareDoublePatti();
                starlineScreen.startActivity(new Intent(starlineScreen, SpMotor.class)
                        .putExtra("market", starlineScreen.market)
                        .putExtra("list", starlineScreen.list)
                        .putExtra("game", "doublepatti")
                        .putExtra("timing", starlineScreen.timing)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
            default: {
                // The intent reads starlineScreen.list after this call, so the extra reflects
                // whatever prepareSingle left there.
                starlineScreen.prepareSingle();
                // Only the single game sends "open_av", always as "0".
                starlineScreen.startActivity(new Intent(starlineScreen, main_bulk.class)
                        .putExtra("market", starlineScreen.market)
                        .putExtra("game", "single")
                        .putExtra("list", starlineScreen.list)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("timing", starlineScreen.timing)
                        .putExtra("open_av", "0"));
                break;
            }
        }
    }
}
