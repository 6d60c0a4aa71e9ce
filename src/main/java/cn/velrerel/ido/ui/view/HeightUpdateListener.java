/*
 * Passes each animated height to the RefreshView held in refreshView.
 */
package cn.velrerel.ido.ui.view;

import com.nineoldandroids.animation.ValueAnimator;

class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener{
    RefreshView refreshView;

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, as ofInt does; anything else fails this cast.
        int visibleHeight = (Integer) animation.getAnimatedValue();
        refreshView.setVisibleHeight(visibleHeight);
    }
}
