package app.handlers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.handlers.t_2;
import app.handlers.u_2;
import app.handlers.y_2;

/** Layout change listener shared by the player controls; {@code action} selects the handling. */
public final class LayoutChangeDispatcher implements View.OnLayoutChangeListener{

    /**
     * 0 repositions the popup of a t_2; any other value runs the y_2 fit check.
     */
    public final int action;
    public final Object target;

    public LayoutChangeDispatcher(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.action) {
            case 0:
                t_2 controlView = (t_2) this.target;
                int offset = controlView.x;
                PopupWindow popupWindow = controlView.w;
                // Repositions only when the view's size actually changed and the popup is visible.
                // Moves alone are ignored.
                if ((right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) && popupWindow.isShowing()) {
                    controlView.q();
                    // Pins the popup to the right edge, lifted above the anchor by its own height.
                    // With width 1080, popup width 400 and offset 16, x is 664 and y is -(height +
                    // 16). Passing -1 for width and height keeps the popup's current size.
                    popupWindow.update(view, controlView.getWidth() - popupWindow.getWidth() - offset, (-popupWindow.getHeight()) - offset, -1, -1);
                }
                return;
            default:
                y_2 layoutManager = (y_2) this.target;
                View container = layoutManager.a;
                // Usable content area of the container, with its padding removed.
                int width = (container.getWidth() - container.getPaddingLeft()) - container.getPaddingRight();
                int height = (container.getHeight() - container.getPaddingBottom()) - container.getPaddingTop();
                View centerView = layoutManager.c;
                int centerWidth = y_2.c(centerView);
                int horizontalPadding = centerView != null ? centerView.getPaddingLeft() + centerView.getPaddingRight() : 0;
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
                int firstWidth = y_2.c(layoutManager.i);
                // The required width is the larger of the centre view's inner width and the
                // combined widths of i and k.
                int minWidth = Math.max(innerWidth, y_2.c(layoutManager.k) + firstWidth);
                View barView = layoutManager.d;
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
                // The u_2 task is posted only when the state flips, not on every layout pass.
                // Posting runs it after the current layout pass instead of during it.
                if (layoutManager.A != tooSmall) {
                    layoutManager.A = tooSmall;
                    view.post(new u_2(layoutManager, 1));
                }
                // A width change alone triggers a further update, and only while the layout is not
                // too small.
                if ((right - left != oldRight - oldLeft) && !layoutManager.A) {
                    view.post(new u_2(layoutManager, 2));
                    return;
                }
                return;
        }
    }
}
