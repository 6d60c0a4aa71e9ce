/*
 * Stand-in for SupportAnimator of CircularReveal (io.codetail.animation, not served): a circular reveal on the
 * platform's android.view.ViewAnimationUtils, with the start and end callbacks the sport screens wait for.
 */
package io.codetail.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class SupportAnimator {

    public interface AnimatorListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }

    private final Animator animator;
    private final List<AnimatorListener> listeners = new ArrayList<>();

    SupportAnimator(Animator animator) {
        this.animator = animator;
    }

    public void setInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    public void setDuration(int duration) {
        animator.setDuration(duration);
    }

    public void addListener(final AnimatorListener listener) {
        listeners.add(listener);
        animator.addListener(new AnimatorListenerAdapter() {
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
        try {
            animator.start();
        } catch (IllegalStateException detached) {
            // a view not yet attached can't be revealed: it shows at once, and the listeners still hear start and end
            for (AnimatorListener listener : new ArrayList<>(listeners)) {
                listener.onAnimationStart();
                listener.onAnimationEnd();
            }
        }
    }
}
