package app.ui;

import android.widget.ProgressBar;

/**
 * Wraps one ProgressBar reference and has no behaviour of its own.
 */
public final class ProgressBarHolder {
    public final ProgressBar progressBar;

    public ProgressBarHolder(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }
}
