/*
 * Handles clicks on the betting screen, and the mode fixed at construction picks one of three
 * actions. It can close the screen, or pass the market, game, list and open flag to a single_bet
 * screen and close this one, or show a session picker dialog. The picker's open and close rows get
 * BetTypeClickListener instances bound to the same dialog, and its close icon gets a
 * BetDialogDismissListener, so the choice made there is handled by those listeners.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.UiHelper;

import com.sara777.androidmatkaa.betting;
import com.sara777.androidmatkaa.single_bet;

import newps.classic.R;

public final class BettingClickListener implements View.OnClickListener {
    /**
     * Set once per listener: 0 finishes the screen, 1 forwards to single_bet, and any other value
     * opens the session dialog.
     */
    public final int mode;
    public final betting betting;

    public BettingClickListener(betting betting, int mode) {
        this.mode = mode;
        this.betting = betting;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        betting betting = this.betting;
        switch (mode) {
            case 0:
                betting.finish();
                return;
            case 1:
                // The four extras carry the betting screen's current state to single_bet. Because
                // this screen finishes right after the start, going back won't return to it.
                Intent intent = new Intent(betting, single_bet.class).putExtra("market", betting.market).putExtra("game", betting.game).putExtra("list", betting.list).putExtra("open_av", betting.openAvailable).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                betting.startActivity(intent);
                betting.finish();
                return;
            default:
                AlertDialog.Builder builder = new AlertDialog.Builder(betting);
                View dialogView = LayoutInflater.from(betting).inflate(R.layout.select_session, null);
                RelativeLayout openOption = (RelativeLayout) dialogView.findViewById(R.id.open);
                RelativeLayout closeOption = (RelativeLayout) dialogView.findViewById(R.id.close_session);
                ImageView closeIcon = (ImageView) dialogView.findViewById(R.id.close);
                // The open row shows only when openAvailable is exactly "1", and any other value
                // hides it. Calling equals on it means openAvailable must not be null.
                if (!betting.openAvailable.equals("1")) {
                    openOption.setVisibility(View.GONE);
                } else {
                    openOption.setVisibility(View.VISIBLE);
                }
                // The close row hides for the jodi game, or when the launching intent carried a
                // "timing" extra of any value.
                if (betting.game.equals("jodi") || betting.getIntent().hasExtra("timing")) {
                    closeOption.setVisibility(View.GONE);
                } else {
                    closeOption.setVisibility(View.VISIBLE);
                }
                AlertDialog dialog = UiHelper.buildDialog(builder, dialogView, true);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                // Mode 0 marks the open choice and mode 1 the close choice, and both listeners get
                // this same dialog instance.
                openOption.setOnClickListener(new BetTypeClickListener(betting, dialog, 0));
                closeOption.setOnClickListener(new BetTypeClickListener(betting, dialog, 1));
                closeIcon.setOnClickListener(new BetDialogDismissListener(dialog, 5));
                return;
        }
    }
}
