/*
 * Click handler for DelhiJodiMarkets whose type picks the action: 0 finishes the screen, 1 shows
 * its panelView, and any other value opens the chart_menu activity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.DelhiJodiMarkets;
import com.sara777.androidmatkaa.chart_menu;

public final class DelhiJodiClickListener implements View.OnClickListener {
  public final int type;
  public final DelhiJodiMarkets activity;

  public DelhiJodiClickListener(DelhiJodiMarkets activity, int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (this.type) {
      case 0:
        this.activity.finish();
        return;
      case 1:
        // This listener only makes the panel visible; none of its cases hides it.
        this.activity.panelView.setVisibility(View.VISIBLE);
        return;
      default:
        DelhiJodiMarkets delhiJodiMarkets = this.activity;
        delhiJodiMarkets.startActivity(new Intent(delhiJodiMarkets, chart_menu.class));
        return;
    }
  }
}
