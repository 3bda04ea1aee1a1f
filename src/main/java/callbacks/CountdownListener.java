/*
 * Supplies a countdown interval listener that stores a kind code and does nothing on each
 * interval.
 */
package callbacks;

import cn.iwgang.countdownview.CountdownView;

/**
 * Interval listener of the home market countdown (RecordAdapter, kind 26). The view shows the time left
 * itself, so each interval needs nothing more.
 */
public final class CountdownListener implements CountdownView.OnCountdownIntervalListener {
    public final int kind;

    public CountdownListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInterval(CountdownView view, long remainTime) {
    }
}
