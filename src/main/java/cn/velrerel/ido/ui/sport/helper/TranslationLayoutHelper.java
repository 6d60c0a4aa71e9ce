/*
 * Switches between content and a revealed view using a circular reveal animation that starts at
 * the tapped view. showFrom grows revealView from radius 0 to 1.5 times the screen height, then
 * hides contentView and clears the background. hideTo shows contentView, shrinks revealView back
 * to radius 0, then hides it and restores the sport background image. The revealing and hiding
 * flags are set when an animation starts and cleared when it ends or is cancelled, so calls made
 * during a running animation are ignored.
 */
package cn.velrerel.ido.ui.sport.helper;

import android.app.Activity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import cn.velrerel.ido.R;

import com.vallelia.library.utils.ScreenUtils;

import io.codetail.animation.SupportAnimator;
import io.codetail.animation.ViewAnimationUtils;

public class TranslationLayoutHelper {

    private View backgroundView;
    private View contentView;
    private View revealView;
    private boolean revealing;
    private boolean hiding;
    private float maxRadius;
    private int duration;

    /**
     * backgroundView's context must be an Activity, or the cast throws ClassCastException. The
     * radius covers 1.5 screen heights, so a 1920-pixel-high screen gives 2880.
     */
    public TranslationLayoutHelper(View backgroundView, View contentView, View revealView, int duration) {
        this.backgroundView = backgroundView;
        this.contentView = contentView;
        this.revealView = revealView;
        this.duration = duration;
        ScreenUtils.getInstance((Activity) this.backgroundView.getContext());
        this.maxRadius = ScreenUtils.getScreenHeight() * 1.5F;
    }

    public void showFrom(View clickView) {
        if (!this.revealing) {
            int[] pos = new int[2];
            clickView.getLocationOnScreen(pos);
            // The reveal centre is the horizontal middle of clickView's top edge, in screen
            // coordinates: a view at x = 100 that is 60 wide gives revealX 130.
            int revealX = pos[0] + clickView.getWidth() / 2;
            int revealY = pos[1];
            SupportAnimator animator = ViewAnimationUtils.createCircularReveal(this.revealView, revealX, revealY, 0.0F, this.maxRadius);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.setDuration(this.duration);
            animator.start();
            // revealView is made visible right away so that the growing circle can be seen.
            this.revealView.setVisibility(View.VISIBLE);
            animator.addListener(new SupportAnimator.AnimatorListener() {
                @Override
                public void onAnimationStart() {
                    revealing = true;
                }

                @Override
                public void onAnimationEnd() {
                    revealView.setVisibility(View.VISIBLE);
                    contentView.setVisibility(View.GONE);
                    backgroundView.setBackground(null);
                    revealing = false;
                }

                @Override
                public void onAnimationCancel() {
                    revealing = false;
                    revealView.setVisibility(View.VISIBLE);
                    contentView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat() {

                }
            });
        }
    }

    public void hideTo(View clickView) {
        if (!this.hiding) {
            // contentView is shown before the shrinking reveal starts, so it is visible while the
            // circle closes.
            this.contentView.setVisibility(View.VISIBLE);
            int[] pos = new int[2];
            clickView.getLocationOnScreen(pos);
            int revealX = pos[0] + clickView.getWidth() / 2;
            int revealY = pos[1];
            SupportAnimator animator = ViewAnimationUtils.createCircularReveal(this.revealView, revealX, revealY, this.maxRadius, 0.0F);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.setDuration(this.duration);
            animator.addListener(new SupportAnimator.AnimatorListener() {
                @Override
                public void onAnimationStart() {
                    hiding = true;
                }

                @Override
                public void onAnimationEnd() {
                    hiding = false;
                    contentView.setVisibility(View.VISIBLE);
                    revealView.setVisibility(View.GONE);
                    // Restores the background that showFrom cleared; a cancelled hide leaves the
                    // background unchanged.
                    backgroundView.setBackgroundResource(R.mipmap.bg_sport);
                }

                @Override
                public void onAnimationCancel() {
                    hiding = false;
                    contentView.setVisibility(View.VISIBLE);
                    revealView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat() {

                }
            });
            animator.start();
        }
    }
}
