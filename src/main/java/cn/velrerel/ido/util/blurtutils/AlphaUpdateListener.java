/*
 * Animator update listener that fades and slides a view from a float animator; the view field is
 * set by the caller and may be null.
 */
package cn.velrerel.ido.util.blurtutils;

import android.animation.ValueAnimator;
import android.view.View;

final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    View view;
    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float value = (float) animator.getAnimatedValue();
        if (view != null) {
            view.setAlpha(value);
            // The downward offset shrinks as the value grows: 0.25 gives 75 pixels, and 1 gives 0.
            view.setTranslationY(100 * (1 - value));
        }
    }

}
