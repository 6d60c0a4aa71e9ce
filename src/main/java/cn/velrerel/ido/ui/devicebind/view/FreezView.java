/*
 * Draws a repeating pulse of three filled circles that grow out from the view's centre, in the
 * color resource color_fecb00. Each circle's size comes from a countdown step, from 40 down to 1.
 * The outer circle starts first, and the next one starts only after the one before it is halfway
 * through its countdown. Every onDraw draws the current frame and posts a Runnable that lowers one
 * step and invalidates, which drives the next frame. When all three steps reach 1, the view waits
 * 200 ms, resets the steps and starts over.
 */
package cn.velrerel.ido.ui.devicebind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import cn.velrerel.ido.R;

public class FreezView extends View {

    private int outerRadius;
    private int innerRadius;
    private int middleRadius;

    private Paint outerPaint;
    private Paint middlePaint;
    private Paint innerPaint;

    /**
     * Set in onSizeChanged. Until the view is laid out it is 0, so every radius is 0.
     */
    private int maxRadius = 0;

    /**
     * A Handler built this way is bound to the Looper of the thread that creates the view, so the
     * view must be constructed on a thread that has one, normally the UI thread.
     */
    private Handler handler = new Handler();

    /**
     * Countdown steps from 40 to 1. A lower step means a larger circle.
     */
    private int outerStep = 40;
    private int innerStep = 40;
    private int middleStep = 40;
    /**
     * Per-circle alpha counters, lowered by 8 per frame once their circle is in the fade zone.
     */
    private int outerAlpha = 80;
    private int innerAlpha = 80;
    private int middleAlpha = 80;

    private boolean animating = false;


    public FreezView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }



    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The pulse may reach past the view's edges. For example, a width of 480 gives 240 + 120 =
        // 360.
        maxRadius = w / 2 + 120;
    }

    private void initPaints() {
        outerPaint = new Paint();
        outerPaint.setAntiAlias(true);
        outerPaint.setColor(getResources().getColor(R.color.color_fecb00));
        outerPaint.setAlpha(100);
        outerPaint.setStyle(Paint.Style.FILL);
        outerPaint.setStrokeWidth(1);
        outerPaint.setStyle(Paint.Style.FILL);

        middlePaint = new Paint();
        middlePaint.setAntiAlias(true);
        middlePaint.setColor(getResources().getColor(R.color.color_fecb00));
        outerPaint.setAlpha(50);
        middlePaint.setStyle(Paint.Style.FILL);
        middlePaint.setStrokeWidth(1);
        middlePaint.setStyle(Paint.Style.FILL);

        innerPaint = new Paint();
        innerPaint.setAntiAlias(true);
        innerPaint.setColor(getResources().getColor(R.color.color_fecb00));
        outerPaint.setAlpha(10);
        innerPaint.setStyle(Paint.Style.FILL);
        innerPaint.setStrokeWidth(1);
        innerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animating) {
            // The radius grows linearly as the step falls. With maxRadius 360, step 40 gives 360 *
            // 1 / 40 = 9, step 10 gives 360 * 31 / 40 = 279, and step 1 gives 360.
            outerRadius = maxRadius * (41 - outerStep) / 40;
            innerRadius = maxRadius * (41 - innerStep) / 40;
            middleRadius = maxRadius * (41 - middleStep) / 40;

            // A circle stays at alpha 80 while its radius is below three quarters of maxRadius,
            // then fades by 8 per frame, clamped at 0. With maxRadius 360 the limit is 270, which
            // step 11 reaches exactly, so fading starts there.
            if(outerRadius < maxRadius*3/4){
                outerPaint.setAlpha(80);
            }else{
                outerAlpha-=8;
                if(outerAlpha>0){
                    outerPaint.setAlpha(outerAlpha);
                }else{
                    outerPaint.setAlpha(0);
                }
            }

            // The next circle is drawn only once the outer step is below 20, which staggers the
            // rings.
            if(outerStep<20){
                if(innerRadius < maxRadius*3/4){
                    innerPaint.setAlpha(80);
                }else{
                    innerAlpha-=8;
                    if(innerAlpha>0){
                        innerPaint.setAlpha(innerAlpha);
                    }else{
                        innerPaint.setAlpha(0);
                    }
                }
                if(innerStep>1){
                    // At step 1 a circle is no longer drawn, so a finished ring disappears instead
                    // of staying at full size.
                    canvas.drawCircle(getWidth() / 2, getHeight() / 2, innerRadius, innerPaint);
                }
            }

            // The last ring starts only once the one before it has passed its own halfway step.
            if(innerStep<20){
                if(middleRadius < maxRadius*3/4){
                    middlePaint.setAlpha(80);
                }else{
                    middleAlpha-=8;
                    if(middleAlpha>0){
                        middlePaint.setAlpha(middleAlpha);
                    }else{
                        middlePaint.setAlpha(0);
                    }
                }
                if(middleStep>1){
                    canvas.drawCircle(getWidth() / 2, getHeight() / 2, middleRadius, middlePaint);
                }
            }

            // The outer circle is drawn last, so it lies on top of the two later, smaller rings.
            if(outerStep>1){
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, outerRadius, outerPaint);
            }


            // The Runnable advances only the earliest unfinished circle and, once it is past
            // halfway, the next one. Each step change is followed by invalidate, so the animation
            // advances one step per frame.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(outerStep>1){
                        outerStep-=1;
                        if(outerStep<20){
                            innerStep-=1;
                        }
                        invalidate();
                    }else if(innerStep>1){
                        innerStep-=1;
                        if(innerStep<20){
                            middleStep-=1;
                        }
                        invalidate();
                    }else if(middleStep>1){
                        middleStep-=1;
                        invalidate();
                    }else{
                        // All three steps are at 1, so after a 200 ms pause the state is reset and
                        // a redraw starts the next pulse.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            resetState();
                            invalidate();
                            }
                        }, 200);
                    }
                }
            }, 0);
        }
    }

    /**
     * Puts every step back to 40 so the circles restart from their smallest size.
     */
    private void resetState(){
        outerStep = 40;
        innerStep = 40;
        middleStep = 40;
        outerAlpha = 100;
        innerAlpha = 100;
        middleAlpha = 100;
    }
    /**
     * Sets the flag that lets onDraw run the pulse and requests the first frame.
     */
    public void startAnimation() {
        animating = true;
        invalidate();
    }

    public boolean isAnimating() {
        return animating;
    }
}
