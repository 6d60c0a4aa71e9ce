/*
 * Runnable that shows a view and plays a circular reveal from its horizontal center at 80% of its
 * height, lasting the duration field.
 */
package cn.velrerel.ido.util.blurtutils;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

final class CircularRevealRunnable implements Runnable {
    View view;

    int duration;

    @Override
    public void run() {

        // The diagonal as the end radius covers the whole view from any center; a 300 by 400 view
        // gives 500.
        float finalRadius = (float) Math.hypot(view.getWidth(), view.getHeight());
        int duration = this.duration;

        view.setVisibility(View.VISIBLE);
        // Size is read when this runs, so a view not yet laid out gives a zero radius.
        Animator circularReveal = ViewAnimationUtils.createCircularReveal(view, (view.getWidth() / 2), (int) (view.getHeight() * 0.8), 0, finalRadius);
        circularReveal.setDuration(duration);
        circularReveal.start();
    }
}
