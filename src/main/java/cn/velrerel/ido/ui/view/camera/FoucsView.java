/*
 * Draws a fixed-size focus marker: a square outline a quarter of the screen width across, with a
 * short inward tick at the middle of each side. onMeasure ignores the parent's constraints and
 * makes the view that width on both axes. onDraw strokes the square and ticks with a 4 px white
 * paint.
 */
package cn.velrerel.ido.ui.view.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import cn.velrerel.ido.R;

import com.vallelia.library.utils.DensityUtils;

public class FoucsView extends View {

    private int width;
    private int centerX;
    private int centerY;
    private int halfSize;
    private Paint paint;

    public FoucsView(Context context) {
        this(context, null);
    }

    public FoucsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FoucsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Example: a 1080 px wide screen gives 270.
        width = DensityUtils.getScreenWidth(context)/4;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(getContext().getResources().getColor(R.color.white));
        paint.setStrokeWidth(4);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        centerX = (int) (width/2.0);
        centerY = (int) (width/2.0);
        // Inset by 2, half the stroke width, so the centred stroke stays inside the view. With 270
        // the centre is 135 and the square spans 2 to 268.
        halfSize = ((int) (width/2.0))-2;

        // Both dimensions are set to width, whatever the measure specs ask for.
        setMeasuredDimension(width,width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawRect(centerX-halfSize, centerY-halfSize, centerX+halfSize, centerY+halfSize, paint);

        // Each tick starts 2 px inside the midpoint of an edge and runs width/10 inward, which is
        // 27 px for a 270 px view.
        canvas.drawLine(2, getHeight()/2, width/10, getHeight()/2, paint);
        canvas.drawLine(getWidth()-2, getHeight()/2, getWidth()-width/10, getHeight()/2, paint);
        canvas.drawLine(getWidth()/2, 2, getWidth()/2, width/10, paint);
        canvas.drawLine(getWidth()/2, getHeight()-2, getWidth()/2, getHeight()-width/10, paint);
    }
}
