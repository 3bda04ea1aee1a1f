package ui.swipe;

import android.view.View;
import android.view.ViewParent;

import androidx.customview.widget.ViewDragHelper;

import behavior.SwipeDismissBehavior;

import behavior.SettleRunnable;

/**
 * Drag callback for a SwipeDismissBehavior. It keeps horizontal travel within one width of where
 * the drag began, fades the view as it moves, and on release picks a target left edge that is
 * either the start position or one width away.
 */
public final class SwipeDismissDragCallback extends ViewDragHelper.Callback {
    public int activePointerId;
    public final SwipeDismissBehavior swipeBehavior;
    public int startLeft;

    public SwipeDismissDragCallback(SwipeDismissBehavior behavior) {
        this.swipeBehavior = behavior;
        // No pointer holds the view yet, so tryCaptureView lets any pointer capture it.
        this.activePointerId = ViewDragHelper.INVALID_POINTER;
    }

    @Override
    public final void onViewCaptured(View view, int activePointerId) {
        this.activePointerId = activePointerId;
        // Clamping, fading and the release target are all measured from this left edge, recorded
        // at capture.
        this.startLeft = view.getLeft();
        // Stops ancestors from intercepting the rest of the gesture once a drag has begun.
        ViewParent parent = view.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top, int dx, int dy) {
        // Alpha is 1 up to startLeft + width * alphaStartSwipeDistance and 0 from startLeft + width * alphaEndSwipeDistance. With
        // startLeft 0, width 200, alphaStartSwipeDistance 0.1 and alphaEndSwipeDistance 0.6, it is 1 up to 20 px, 0.5 at 70 px and 0 from
        // 120 px. Only travel to the right of alphaStart lowers alpha.
        float alphaStart = ((float) this.startLeft) + (((float) view.getWidth()) * this.swipeBehavior.alphaStartSwipeDistance);
        float alphaEnd = ((float) this.startLeft) + (((float) view.getWidth()) * this.swipeBehavior.alphaEndSwipeDistance);
        float x = (float) left;
        if (x <= alphaStart) {
            view.setAlpha(1.0f);
        } else if (x >= alphaEnd) {
            view.setAlpha(0.0f);
        } else {
            // This branch runs only when alphaStart < x < alphaEnd, so the divisor is positive.
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((x - alphaStart) / (alphaEnd - alphaStart))), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        boolean dismiss;
        int targetLeft;
        // Release ends the capture, so tryCaptureView accepts any pointer again.
        this.activePointerId = ViewDragHelper.INVALID_POINTER;
        int width = view.getWidth();
        // A fling decides by direction alone. For swipeDirection == 2, either direction dismisses. For swipeDirection == 0,
        // only a fling toward the end edge dismisses (right in LTR, left in RTL). For swipeDirection == 1, only
        // a fling toward the start edge dismisses. Any other value never dismisses on a fling.
        if (xVelocity != 0.0f) {
            boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            int swipeDirection = this.swipeBehavior.swipeDirection;
            if (swipeDirection == 2) {
                dismiss = true;
            } else if (swipeDirection == 0) {
                if (isRtl) {
                    if (xVelocity < 0.0f) {
                        dismiss = true;
                    } else {
                        dismiss = false;
                    }
                } else if (xVelocity > 0.0f) {
                    dismiss = true;
                } else {
                    dismiss = false;
                }
            } else if (swipeDirection != 1) {
                dismiss = false;
            } else if (isRtl) {
                if (xVelocity > 0.0f) {
                    dismiss = true;
                } else {
                    dismiss = false;
                }
            } else if (xVelocity < 0.0f) {
                dismiss = true;
            } else {
                dismiss = false;
            }
        } else {
            // Without a fling, dismiss once the view has moved at least half its width
            if (Math.abs(view.getLeft() - this.startLeft) >= Math.round(((float) view.getWidth()) * 0.5f)) {
                dismiss = true;
            } else {
                dismiss = false;
            }
        }
        // The exit side comes from where the view sits now, not from the fling velocity. A
        // rightward fling made while the view is left of startLeft still exits left.
        if (!dismiss) {
            targetLeft = this.startLeft;
        } else if (view.getLeft() < this.startLeft) {
            targetLeft = this.startLeft - width;
        } else {
            targetLeft = this.startLeft + width;
        }
        // The SettleRunnable, which carries the dismiss decision, is posted for the next
        // animation frame when the view still has to settle; a view already at its dismiss
        // target is hidden at once, as the runnable does once settled.
        if (this.swipeBehavior.viewDragHelper.settleCapturedViewAt(targetLeft, view.getTop())) {
            SettleRunnable settleRunnable = new SettleRunnable(this.swipeBehavior, view, dismiss);
            view.postOnAnimation(settleRunnable);
        } else if (dismiss) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        int capturedPointerId = this.activePointerId;
        // A pointer can capture the view only if no pointer is active or it is the same pointer,
        // and only if swipeBehavior.canSwipeDismissView accepts the view.
        if ((capturedPointerId == ViewDragHelper.INVALID_POINTER || capturedPointerId == pointerId) && this.swipeBehavior.canSwipeDismissView(view)) {
            return true;
        }
        return false;
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int left, int dx) {
        int rtl;
        int min;
        int max;
        if (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            rtl = 1;
        } else {
            rtl = 0;
        }
        // For swipeDirection == 0 the view can move only toward the end side, for swipeDirection == 1 only toward the start
        // side, and for any other value both ways. Each range is one width from startLeft.
        // Example: startLeft 10, width 300, swipeDirection == 0, LTR: left 400 clamps to 310 and left -5 clamps
        // to 10.
        int swipeDirection = this.swipeBehavior.swipeDirection;
        if (swipeDirection == 0) {
            if (rtl != 0) {
                min = this.startLeft - view.getWidth();
                max = this.startLeft;
            } else {
                min = this.startLeft;
                max = this.startLeft + view.getWidth();
            }
        } else if (swipeDirection != 1) {
            min = this.startLeft - view.getWidth();
            max = this.startLeft + view.getWidth();
        } else if (rtl != 0) {
            min = this.startLeft;
            max = this.startLeft + view.getWidth();
        } else {
            min = this.startLeft - view.getWidth();
            max = this.startLeft;
        }
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int clampViewPositionVertical(View view, int top, int dy) {
        // The top is pinned to its current value, so drags never move the view vertically.
        return view.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        // The horizontal drag range reported is the view width.
        return view.getWidth();
    }
}
