/*
 * Back-easing in-out curve: the input is doubled, so the first half dips below 0 before rising and
 * the second half overshoots 1 before settling at 1.
 */
package cn.velrerel.ido.util;

import android.view.animation.Interpolator;

/**
 * 用于完成一次前后两次的弹性动画，速度缓速，有需要再自己修改吧
 */

public class EaseBackInOutInterpolator implements Interpolator{

    @Override
    public float getInterpolation(float t) {

        float s = 1.70158f;
        t *= 2;
        if(t < 1) {
            s *= 1.525f;
            return 0.5f * (t * t * ((s + 1) * t - s));
        }
        else {
            t -= 2;
            s *= 1.525f;
            return 0.5f * (t * t * ((s + 1) * t + s) + 2);
        }
    }
}
