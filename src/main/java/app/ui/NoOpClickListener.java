/*
 * Click listener that keeps a position but takes no action: onClick reads the field and nothing
 * else.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
  public final int position;

  public NoOpClickListener(int position) {
    this.position = position;
  }

  private final void onPrimaryClick(View view) {
  }

  private final void onSecondaryClick(View view) {
  }

  @Override
  public final void onClick(View view) {
    int position = this.position;
  }
}
