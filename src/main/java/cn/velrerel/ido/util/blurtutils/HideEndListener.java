/*
 * Animator listener that sets two views to GONE in its end callback; its start, repeat and cancel
 * callbacks do nothing.
 */
package cn.velrerel.ido.util.blurtutils;

import android.animation.Animator;
import android.view.View;

final class HideEndListener implements Animator.AnimatorListener {
    View view;
    View otherView;
    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Both fields must be set before the animation ends, because neither is null-checked here.
        view.setVisibility(View.GONE);
        otherView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }
}
