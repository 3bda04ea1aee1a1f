package app.ui;

import android.os.Handler;
import android.view.View;

import com.sara777.androidmatkaa.ChatScreen;

/**
 * Swaps the indicator views of {@link ChatScreen}: mode 0 hides the first one and shows
 * the second for a second, other modes hide the second one.
 */
public final class VisibilityTask implements Runnable {

    public final int mode;
    public final FileUploadCallback owner;

    public VisibilityTask(FileUploadCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ChatScreen screen = owner.screen;
                // Acts only while the pending view is still visible, so a repeated run after it
                // was hidden does nothing.
                if (screen.pendingView.getVisibility() == View.VISIBLE) {
                    screen.pendingView.setVisibility(View.GONE);
                    screen.flashView.setVisibility(View.VISIBLE);
                    // Mode 1 hides the flash view again after 1000 ms. The Handler uses the looper
                    // of the thread that runs this task.
                    new Handler().postDelayed(new VisibilityTask(owner, 1), 1000L);
                }
                break;
            default: owner.screen.flashView.setVisibility(View.GONE); break;
        }
    }
}
