/*
 * Records where a touch on the ad view starts and ends, storing the coordinates in the
 * controller's AdInfo truncated to int.
 */
package com.solvenex.base;

import android.view.MotionEvent;
import android.view.View;

class TouchPositionListener implements View.OnTouchListener {
    final AdController adLoader;

    TouchPositionListener(AdController adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.adLoader.adInfo.downX = (int) event.getX();
                this.adLoader.adInfo.downY = (int) event.getY();
                System.out.println("--- down--起始位置---" + event.getX() + " " + event.getY());
                break;
            case MotionEvent.ACTION_UP:
                this.adLoader.adInfo.upX = (int) event.getX();
                this.adLoader.adInfo.upY = (int) event.getY();
                System.out.println("--- up-最后位置----" + event.getX() + " " + event.getY());
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still runs
        // after the coordinates are saved.
        return false;
    }
}
