/*
 * Hides a RefreshView when the animation it listens to ends; the other callbacks do nothing.
 */
package cn.velrerel.ido.ui.view;

import com.nineoldandroids.animation.Animator;

class HideViewListener implements Animator.AnimatorListener{
    RefreshView refreshView;

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Shifts the parent content's top margin and sets the view GONE; refreshView must be
        // assigned before the animation ends.
        refreshView.setViewWork(false);
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
