/*
 * Update listener for a falling float animator: it sets one view's alpha and upward offset from
 * the value, and once the value drops below 0.06 it hides that view and a second one.
 */
package cn.velrerel.ido.util.blurtutils;

import android.animation.ValueAnimator;
import android.view.View;

final class FadeOutUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    View otherView;
    View view;
    /**
     * The first argument is the view hidden together with the animated one; either may be null.
     */
    FadeOutUpdateListener(View mToolbar,View view) {
        this.otherView =mToolbar;
        this.view=view;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float value = (float) animator.getAnimatedValue();

        if (view != null) {
            view.setAlpha(value);
            view.setTranslationY(100 * (1 - value));
        }
        // hide both views once the fade is nearly finished
        if (value < 0.06) {
            // This runs on every frame below the threshold, so GONE is set again on each such
            // update.
            if (otherView != null) {
                otherView.setVisibility(View.GONE);
            }
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }
}
