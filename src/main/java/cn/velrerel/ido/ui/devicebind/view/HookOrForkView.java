/*
 * Animates a result mark over a disc in the color resource color_fecb00: a tick when drawing is
 * true, or a cross when it is false. Each onDraw advances counters by a fixed amount, draws the
 * current frame and, until finishedCount reaches 2, asks for another frame 1 ms later. The caller
 * picks the mode with setIsdrawtrue and then calls start, which resets the counters. The context
 * must be an Activity, because onDraw casts it to get ScreenUtils.
 */
package cn.velrerel.ido.ui.devicebind.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.velrerel.ido.R;

import com.vallelia.library.utils.ScreenUtils;

public class HookOrForkView extends View {
    private Paint paint;
    /**
     * In tick mode this grows by 6 per frame until it reaches circleRadius, which enlarges the
     * disc. In cross mode it stays at 0.
     */
    private int circleProgress = 0;
    /**
     * Length of the tick's first, down-right stroke.
     */
    private int tickX = 0, tickY = 0;
    /**
     * Length of the tick's second, up-right stroke.
     */
    private int tickDx = 0, tickDy = 0;
    private int crossY;
    /**
     * Counts frames drawn after the mark is complete. Stopping at 2 means the final frame is drawn
     * twice.
     */
    private int finishedCount = 0;
    private boolean started = false;
    /**
     * true selects the tick and false selects the cross. start does not change it.
     */
    private boolean drawing = true;
    private int crossStep;
    private int crossWidth;
    private float strokeWidth = 30;
    private int circleRadius = 50;

    public HookOrForkView(Context context) {
        super(context);
    }

    public HookOrForkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HookOrForkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only this constructor creates the paint. onDraw creates it lazily for the other two
        // constructors.
        paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both sizes are recomputed on every frame from dp, and circleRadius is also the amount
        // the disc grows.
        strokeWidth = ScreenUtils.getInstance((Activity) getContext()).dpToPx(4.0F);
        circleRadius = ScreenUtils.getInstance((Activity) getContext()).dpToPx(10.0F);
        if (started) {
            if (null == paint) {
                paint = new Paint();
            }
            paint.setColor(getResources().getColor(R.color.color_fecb00));
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            int startX = (getWidth() / 2);
            // halfWidth is a quarter of the width, the x where the tick starts.
            int halfWidth = startX * 2 / 4;
            int startX2 = getWidth() / 2;

            if (drawing) {
                // The disc grows from width/2 - circleRadius up to width/2. For example, width 200
                // with circleRadius 30 px starts at 76, grows by 6 per frame and stops at 100.
                int tagetRadius = getWidth() / 2 - circleRadius;
                circleProgress += 6;

                if (circleProgress <= circleRadius) {
                    canvas.drawCircle(startX, getHeight() / 2, tagetRadius + circleProgress, paint);
                } else {
                    canvas.drawCircle(startX, getHeight() / 2, tagetRadius + circleRadius, paint);
                }

                paint.setColor(getResources().getColor(R.color.color_white));
                paint.setStrokeCap(Paint.Cap.ROUND);

                if (circleProgress >= circleRadius) {
                    // The first stroke grows 10 px per frame along both axes, at 45 degrees
                    // down-right, until it is a third of the half width long.
                    if (tickX < (startX / 3)) {
                        tickX += 10;
                        tickY += 10;
                    }

                    // An overshoot past the limit is trimmed from x and from y together, so the
                    // stroke keeps its angle.
                    if (tickX >= (startX / 3)) {
                        int tmpX = (tickX - startX / 3);
                        tickX = startX / 3;
                        tickY -= tmpX;
                    }
                    // The vertical origin is startX, half the width, so the tick is centred as if
                    // the view were square.
                    canvas.drawLine(halfWidth, startX, halfWidth + tickX, startX + tickY, paint);

                    // The second stroke starts at the end of the first and rises up-right 10 px
                    // per frame on each axis, up to two thirds of the disc radius.
                    if (tickX >= (startX / 3)) {
                        if (tickDx < (tagetRadius + circleRadius) * 2 / 3) {
                            tickDx += 10;
                        }

                        if (tickDy < (tagetRadius + circleRadius) * 2 / 3) {
                            tickDy += 10;
                        }

                        canvas.drawLine(halfWidth + tickX, startX + tickY, halfWidth + tickX + tickDx, startX + tickY - tickDy, paint);

                        // Counts only when both stroke parts have reached full length.
                        if (tickDx >= (tagetRadius + circleRadius) * 2 / 3 && tickDy >= (tagetRadius + circleRadius) * 2 / 3) {
                            finishedCount++;
                        }
                    }
                }
                if (finishedCount < 2) {
                    postInvalidateDelayed(1);
                }
            } else {
                // In cross mode the disc is drawn at its full half-width radius from the first
                // frame.
                canvas.drawCircle(startX, getHeight() / 2, circleProgress + startX2, paint);
                paint.setColor(getResources().getColor(R.color.color_white));
                paint.setStrokeCap(Paint.Cap.ROUND);
                // Phase one grows a horizontal bar by 3 px on each side per frame until it is at
                // least a quarter of the width. For example, width 200 stops it at 51.
                if (crossWidth < startX2 / 2) {
                    crossWidth += 3;
                    // crossY is set only in this phase, so phase two depends on phase one having
                    // run first.
                    crossY = getHeight() / 2;
                    if (crossWidth > startX2 * 2 / 3) {
                        crossWidth = startX2 * 2 / 3;
                    }
                    canvas.drawLine(startX2 - crossWidth, crossY, startX2 + crossWidth, crossY, paint);
                } else {
                    // Phase two moves the bar's ends inward and apart vertically by crossStep,
                    // capped at width/8. This splits the bar into two diagonals that form an X.
                    // With width 200, crossStep stops at 25, so the lines run from x 74 to 126
                    // across y ± 25.
                    if (crossStep < startX2 / 2) {
                        crossStep += 3;
                        if (crossStep > startX2 / 4) {
                            crossStep = startX2 / 4;
                        }
                    }
                    canvas.drawLine(startX2 - crossWidth + crossStep, crossY - crossStep, startX2 + crossWidth - crossStep, crossY + crossStep, paint);
                    canvas.drawLine(startX2 - crossWidth + crossStep, crossY + crossStep, startX2 + crossWidth - crossStep, crossY - crossStep, paint);

                    if (crossStep == startX2 / 4) {
                        finishedCount++;
                    }
                }
                if (finishedCount < 2) {
                    postInvalidateDelayed(1);
                }
            }
        }
    }

    /**
     * Resets the counters before the first frame so that a repeated start replays the whole
     * animation.
     */
    public void start() {
        started = true;
        reset();
        invalidate();
    }

    /**
     * Clears every progress counter but leaves started and drawing as they are.
     */
    public void reset() {
        circleProgress = 0;
        tickX = 0;
        tickY = 0;
        tickDx = 0;
        tickDy = 0;
        crossWidth = 0;
        crossY = 0;
        crossStep = 0;
        finishedCount = 0;
    }

    /**
     * Call this before start. Changing the mode partway through continues from whatever counters
     * the other mode left.
     */
    public void setIsdrawtrue(boolean isdraw) {
        this.drawing = isdraw;
    }
}
