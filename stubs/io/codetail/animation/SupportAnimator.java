/*
 * Stand-in for SupportAnimator of CircularReveal (io.codetail.animation, not served): a circular reveal on the
 * platform's android.view.ViewAnimationUtils, with the start and end callbacks the sport screens wait for. The
 * callbacks come from a timing animator of the same duration and interpolator, so that they also arrive for a view
 * that is not attached yet (the platform can't reveal it; it just shows).
 */
package io.codetail.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

public class SupportAnimator {

    public interface AnimatorListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }

    private final Animator reveal;
    private final ValueAnimator timing = ValueAnimator.ofFloat(0f, 1f);

    /** reveal: the platform's reveal of an attached view, or null. */
    SupportAnimator(Animator reveal) {
        this.reveal = reveal;
    }

    public void setInterpolator(Interpolator interpolator) {
        timing.setInterpolator(interpolator);
        if (reveal != null) {
            reveal.setInterpolator(interpolator);
        }
    }

    public void setDuration(int duration) {
        timing.setDuration(duration);
        if (reveal != null) {
            reveal.setDuration(duration);
        }
    }

    public void addListener(final AnimatorListener listener) {
        timing.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                listener.onAnimationRepeat();
            }
        });
    }

    public void start() {
        if (reveal != null) {
            reveal.start();
        }
        timing.start();
    }
}
