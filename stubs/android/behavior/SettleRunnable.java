// Stand-in for material SwipeDismissBehavior's settle runnable (private in the served library): keeps the view
// settling, one animation frame at a time, until its ViewDragHelper is done.
package behavior;

import android.view.View;

public final class SettleRunnable implements Runnable {
    private final SwipeDismissBehavior behavior;
    private final View view;
    private final boolean dismiss;

    public SettleRunnable(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.behavior = behavior;
        this.view = view;
        this.dismiss = dismiss;
    }

    @Override
    public void run() {
        if (behavior.viewDragHelper != null && behavior.viewDragHelper.continueSettling(true)) {
            view.postOnAnimation(this);
        } else if (dismiss) {
            // The view is hidden here, whereas material tells its OnDismissListener, if one is
            // set, and leaves the view as it is.
            view.setVisibility(View.GONE);
        }
    }
}
