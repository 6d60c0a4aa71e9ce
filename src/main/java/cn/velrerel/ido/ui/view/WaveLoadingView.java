package cn.velrerel.ido.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import cn.velrerel.ido.ui.coolplay.activity.CoolDfuUpdateActivity;

/**
 * 固件升级进度：圆内水波高度表示进度，颜色表示设备状态
 */
public class WaveLoadingView extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private final Path clipPath = new Path();
    private int progress;
    private CoolDfuUpdateActivity.BleState state = CoolDfuUpdateActivity.BleState.BLE_CONNECT_DEFULT;

    public WaveLoadingView(Context context) {
        this(context, null);
    }

    public WaveLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(4);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
    }

    /**
     * @param progress 0~100
     * @param state    设备状态
     */
    public void updateProgress(int progress, CoolDfuUpdateActivity.BleState state) {
        this.progress = Math.max(0, Math.min(100, progress));
        this.state = state;
        invalidate();
    }

    private int stateColor() {
        switch (state) {
            case BLE_CONNECT_BREAK:
                return 0xfffe4747;
            case BLE_CONNECT_SUCCESS:
                return 0xff51d367;
            case BLE_CONNECT_UPDATEING:
                return 0xff3a8ef6;
            default:
                return 0xff999999;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - 4;
        int color = stateColor();
        circlePaint.setColor(color);
        canvas.drawCircle(cx, cy, radius, circlePaint);
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        float level = cy + radius - 2 * radius * progress / 100f;
        float amplitude = radius / 12f;
        wavePath.reset();
        wavePath.moveTo(cx - radius, level);
        for (float x = cx - radius; x <= cx + radius; x += 4) {
            wavePath.lineTo(x, (float) (level + amplitude * Math.sin((x - cx) / radius * 2 * Math.PI)));
        }
        wavePath.lineTo(cx + radius, cy + radius);
        wavePath.lineTo(cx - radius, cy + radius);
        wavePath.close();
        wavePaint.setColor(color);
        canvas.drawPath(wavePath, wavePaint);
        canvas.restore();
        textPaint.setTextSize(radius / 2.5f);
        textPaint.setColor(progress > 50 ? Color.WHITE : color);
        canvas.drawText(progress + "%", cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
