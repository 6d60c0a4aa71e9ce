/*
 * Stand-in for ViewAnimationUtils of CircularReveal (io.codetail.animation, not served): the circular reveal of the
 * platform's android.view.ViewAnimationUtils (for an attached view), wrapped in a SupportAnimator.
 */
package io.codetail.animation;

import android.view.View;

public class ViewAnimationUtils {

    public static SupportAnimator createCircularReveal(View view, int centerX, int centerY, float startRadius,
                                                       float endRadius) {
        return new SupportAnimator(view.isAttachedToWindow()
                ? android.view.ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius)
                : null);
    }
}
