/*
 * Reacts to layout passes of player control views in one of two ways, chosen by the action value.
 * Action 0 keeps an open settings popup sized and placed at the right edge of its control view
 * whenever the watched view's size changes. Every other action measures the controls container
 * against the centre controls, time view, overflow button and bottom bar, flips the manager's
 * minimalMode when the space becomes too small or large enough again, and posts
 * LayoutUpdateRunnable tasks to apply the change after the current layout pass.
 */
package app.handlers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.handlers.PlayerControlsView;
import app.handlers.LayoutUpdateRunnable;
import app.handlers.ControlsLayoutManager;

/** Layout change listener shared by the player controls; {@code action} selects the handling. */
public final class LayoutChangeDispatcher implements View.OnLayoutChangeListener{

    /**
     * 0 repositions the popup of a PlayerControlsView; any other value runs the ControlsLayoutManager fit check.
     */
    public final int action;
    /**
     * A PlayerControlsView for action 0 and a ControlsLayoutManager for any other value; a
     * mismatch throws ClassCastException on the first layout change.
     */
    public final Object target;

    public LayoutChangeDispatcher(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.action) {
            case 0:
                PlayerControlsView controlView = (PlayerControlsView) this.target;
                int offset = controlView.settingsWindowMargin;
                PopupWindow popupWindow = controlView.settingsWindow;
                // Work is done only when the width or height actually changed and the popup is on
                // screen; a pure move is ignored.
                if ((right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) && popupWindow.isShowing()) {
                    controlView.updateSettingsWindowSize();
                    // With control width 1080, popup width 400 and margin 16, the x offset is 664,
                    // keeping the popup's right edge 16 px inside the control; the y offset lifts
                    // it by its own height plus the margin, and -1 keeps the current size.
                    popupWindow.update(view, controlView.getWidth() - popupWindow.getWidth() - offset, (-popupWindow.getHeight()) - offset, -1, -1);
                }
                return;
            default:
                ControlsLayoutManager layoutManager = (ControlsLayoutManager) this.target;
                View container = layoutManager.playerControlView;
                // Usable width and height are the container's size minus its padding.
                int width = (container.getWidth() - container.getPaddingLeft()) - container.getPaddingRight();
                int height = (container.getHeight() - container.getPaddingBottom()) - container.getPaddingTop();
                View centerView = layoutManager.centerControls;
                int centerWidth = ControlsLayoutManager.getWidthWithMargins(centerView);
                int horizontalPadding = centerView != null ? centerView.getPaddingLeft() + centerView.getPaddingRight() : 0;
                // Margins stay counted but the centre view's own padding is removed; a null centre
                // view contributes 0 to every measurement.
                int innerWidth = centerWidth - horizontalPadding;
                int centerHeight = centerView == null ? 0 : centerView.getHeight();
                if (centerView != null) {
                    ViewGroup.LayoutParams layoutParams = centerView.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        centerHeight += marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
                    }
                }
                int verticalPadding = centerView != null ? centerView.getPaddingTop() + centerView.getPaddingBottom() : 0;
                int innerHeight = centerHeight - verticalPadding;
                int firstWidth = ControlsLayoutManager.getWidthWithMargins(layoutManager.timeView);
                // The required width is the larger of the centre view's inner width and the
                // combined widths of timeView and overflowShowButton.
                int minWidth = Math.max(innerWidth, ControlsLayoutManager.getWidthWithMargins(layoutManager.overflowShowButton) + firstWidth);
                View barView = layoutManager.bottomBar;
                int barHeight = barView == null ? 0 : barView.getHeight();
                if (barView != null) {
                    ViewGroup.LayoutParams barLayoutParams = barView.getLayoutParams();
                    if (barLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams barMarginLayoutParams = (ViewGroup.MarginLayoutParams) barLayoutParams;
                        barHeight += barMarginLayoutParams.topMargin + barMarginLayoutParams.bottomMargin;
                    }
                }
                // Too little room for the full layout when either dimension falls short.
                boolean tooSmall = width <= minWidth || height <= (barHeight * 2) + innerHeight;
                // The LayoutUpdateRunnable task is posted only when the state flips, not on every layout pass.
                // Posting runs it after the current layout pass instead of during it.
                if (layoutManager.minimalMode != tooSmall) {
                    layoutManager.minimalMode = tooSmall;
                    view.post(new LayoutUpdateRunnable(layoutManager, 1));
                }
                // A width change in full mode posts the second update task; when minimalMode has
                // just flipped as well, both tasks run in posting order.
                if ((right - left != oldRight - oldLeft) && !layoutManager.minimalMode) {
                    view.post(new LayoutUpdateRunnable(layoutManager, 2));
                    return;
                }
                return;
        }
    }
}
