/*
 * Toggles the clear-text end icon's visibility around an animation. Type 0 shows the icon when the
 * animation starts, and type 1 hides it when the animation ends, so a showing animation is visible
 * from its first frame and a hiding one plays out before the icon goes. All other callbacks fall
 * through to the adapter.
 */
package app.textinput;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class IconAnimatorListener extends AnimatorListenerAdapter {

    public final int type;

    public final ClearTextIconDelegate delegate;

    public IconAnimatorListener(ClearTextIconDelegate delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (type) {
            default:
                super.onAnimationEnd(animator);
                return;
            case 1:
                delegate.textInputLayout.setEndIconVisible(false);
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (type) {
            case 0:
                delegate.textInputLayout.setEndIconVisible(true);
                return;
            default:
                super.onAnimationStart(animator);
        }
    }
}
