// Stand-in for media3-ui PlayerControlViewLayoutManager's layout runnables (private in the served 1.4.1): kind 1
// updates the layout for a size change (minimal mode hides the centre controls), kind 2 follows a width change.
package app.handlers;

import android.view.View;

public final class u_2 implements Runnable {
    private final y_2 manager;
    private final int kind;

    public u_2(y_2 manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1 && manager.c != null) {
            manager.c.setVisibility(manager.A ? View.GONE : View.VISIBLE);
        }
    }
}
