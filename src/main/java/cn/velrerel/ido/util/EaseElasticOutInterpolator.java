/*
 * Elastic ease-out curve: returns exactly 0 and 1 at the ends, and in between 1 plus a sine wave
 * that decays as 2 to the power of -10t. The constructor takes milliseconds and rejects negatives.
 * Because p scales with duration, any positive duration gives a wave period of 0.3 in t.
 */
package cn.velrerel.ido.util;

import android.view.animation.Interpolator;

/**
 * 用于完成一次进来回弹动画，速度缓速，有需要再自己修改吧
 */

public class EaseElasticOutInterpolator implements Interpolator{

    private float duration;

    public EaseElasticOutInterpolator(float duration){
        if(duration < 0) {
            throw new IllegalArgumentException("Animation duration cannot be negative");
        }
        this.duration = duration/1000;
    }

    @Override
    public float getInterpolation(float t) {

        float s, a = 0.0f, p = 0.0f;
        if (t == 0) return 0;
        if (t == 1) return 1;
        if (p == 0) p = duration * 0.3f;

        if (a == 0.0f || a < 1.0f) {
            a = 1.0f;
            s = p / 4;
        } else {
            s = (float)(p / (Math.PI * 2) * Math.asin(1.0f / a));
        }
        return (float)(a * Math.pow(2.0f, -10.0f * t) * Math.sin( (t * duration - s) * (Math.PI * 2) / p) + 1.0f + 0.0f);
    }
}
