/*
 * Chains a continuous spin after another animation: when that animation ends, the view's rotation
 * animator starts.
 */
package cn.velrerel.ido.ui.view;

import com.nineoldandroids.animation.Animator;

class RotateStartListener implements Animator.AnimatorListener{
    RefreshView refreshView;

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The animator is built on the first end only; later ends restart the same animator.
        if(refreshView.rotateAnimator == null){
            refreshView.getRefrshingAnimation();
        }
        refreshView.rotateAnimator.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
