// Stand-in for media3-ui PlayerControlViewLayoutManager's layout runnables (private in the served 1.4.1): kind 1
// updates the layout for a size change (minimal mode hides the centre controls), kind 2 follows a width change.
package app.handlers;

import android.view.View;

public final class LayoutUpdateRunnable implements Runnable {
    private final ControlsLayoutManager manager;
    private final int kind;

    public LayoutUpdateRunnable(ControlsLayoutManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 2 does nothing here, whereas media3 rearranges the bottom-bar buttons when the
        // width changes.
        if (kind == 1 && manager.centerControls != null) {
            manager.centerControls.setVisibility(manager.minimalMode ? View.GONE : View.VISIBLE);
        }
    }
}
