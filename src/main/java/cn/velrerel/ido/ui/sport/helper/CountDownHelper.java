/*
 * Runs a numeric countdown on a TextView. Each start() plays a 2-second scale-and-fade animation.
 * When it ends, the shown number is decremented and start() is called again, until the number
 * would reach zero. At that point the count view is hidden, the result view is shown and the
 * listener is notified. The running flag is cleared by reset() and by cancellation, and it stops
 * the chain so a cancelled animation does not schedule another step.
 */
package cn.velrerel.ido.ui.sport.helper;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import cn.velrerel.ido.util.EaseBackInOutInterpolator;

import com.vallelia.library.utils.NumUtil;

import java.util.ArrayList;
import java.util.List;

public class CountDownHelper {

    private boolean running;
    private TextView countText;
    private OnSportAnimListsener listener;
    private View resultView;
    private AnimatorSet animSet;

    public CountDownHelper(TextView countText, View resultView) {
        this.countText = countText;
        this.resultView = resultView;
    }

    public void start() {
        running = true;

        //开启动画
        animSet = new AnimatorSet();
        List<Animator> animList = new ArrayList<>();
        // Scale goes from normal to 1.5x and then shrinks to half size over the same 2000 ms as
        // the fade, so each number pops and then vanishes.
        ObjectAnimator x = ObjectAnimator.ofFloat(countText, "ScaleX", 1.0f, 1.5f, 0.5f);
        x.setInterpolator(new EaseBackInOutInterpolator());
        x.setDuration(2000);
        animList.add(x);
        ObjectAnimator y = ObjectAnimator.ofFloat(countText, "ScaleY", 1.0f, 1.5f, 0.5f);
        y.setInterpolator(new EaseBackInOutInterpolator());
        y.setDuration(2000);
        animList.add(y);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(countText, "alpha", 1.0f, 0f);
        alpha.setInterpolator(new AccelerateDecelerateInterpolator());
        alpha.setDuration(2000);
        animList.add(alpha);
        animSet.playTogether(animList);
        animSet.start();
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Android also delivers onAnimationEnd after a cancel, so this check keeps reset()
                // from advancing the count.
                if (!running) {
                    return;
                }
                // The next number comes from the text itself: with "3" shown this yields 2, which
                // is displayed and animated again; with "1" it yields 0 and the countdown
                // finishes.
                int currentCount = NumUtil.parseInt(countText.getText().toString()) - 1;
                if (currentCount > 0) {
                    countText.setText(currentCount + "");
                    start();
                } else {
                    running = false;
                    resultView.setVisibility(View.VISIBLE);
                    countText.setVisibility(View.GONE);
                    if (listener != null) {
                        listener.onAnimationFinished();
                    }

                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                running = false;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Ends the countdown at once with the same final view state as a normal finish, but without
     * calling the listener.
     */
    public void reset() {
        running = false;
        if (animSet != null) {
            animSet.cancel();
        }
        resultView.setVisibility(View.VISIBLE);
        countText.setVisibility(View.GONE);
    }

    public boolean isRunning() {
        return running;
    }

    public interface OnSportAnimListsener {
        void onAnimationFinished();
    }

    public void setOnSportAnimListener(OnSportAnimListsener l) {
        listener = l;
    }
}
