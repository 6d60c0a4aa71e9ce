/*
 * Draws five vertical bars with number labels, each bar's height relative to the others. setData
 * stores a five-value array and writes each value into its label, and updateBarHeights scales each
 * bar against the largest value and against maxHeight, which is half the parent's height.
 * maxHeight is only known after the first layout, so a one-shot pre-draw listener sets it and then
 * sizes any data already stored. Data set after that point resizes the bars at once.
 */
package cn.velrerel.ido.ui.sport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;

import com.vallelia.library.utils.DebugLog;

public class SportHeartRateHistogram extends LinearLayout {
    private View dailyView, fatView, hrView, limitView, dangerView;
    private TextView dailyText, fatText, hrText, limitText, dangerText;
    private LinearLayout parentLayout;
    private int[] data;
    /**
     * Half the parent's measured height in pixels. It stays 0 until the first pre-draw, which is
     * how setData tells whether bars can be sized yet.
     */
    private int maxHeight;

    public SportHeartRateHistogram(Context context) {
        super(context);
        initView(context);
    }

    public SportHeartRateHistogram(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SportHeartRateHistogram(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_sport_heart_histogram, this);
        parentLayout = (LinearLayout) findViewById(R.id.parent);
        dailyView = findViewById(R.id.view_daily);
        fatView = findViewById(R.id.view_fat);
        hrView = findViewById(R.id.view_hr);
        limitView = findViewById(R.id.view_limit);
        dangerView = findViewById(R.id.view_danger);
        dailyText = (TextView) findViewById(R.id.tv_daily);
        fatText = (TextView) findViewById(R.id.tv_fat);
        hrText = (TextView) findViewById(R.id.tv_hr);
        limitText = (TextView) findViewById(R.id.tv_limit);
        dangerText = (TextView) findViewById(R.id.tv_danger);

        // The listener removes itself first so it runs only once. It returns false to cancel this
        // draw pass, because the heights it sets cause a new layout and draw.
        parentLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                parentLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                maxHeight = parentLayout.getHeight() / 2;
                updateBarHeights();
                DebugLog.d("布局加载完成 maxHeight:" + maxHeight);
                return false;
            }
        });
    }

    /**
     * Null arrays and arrays not exactly five long are ignored, and the previous data stays. The
     * array is kept by reference in the order daily, fat, hr, limit, danger.
     */
    public void setData(int[] data) {
        DebugLog.d("设置数据");
        if (data == null || data.length != 5) {
            return;
        }

        this.data = data;
        dailyText.setText(String.valueOf(data[0]));
        fatText.setText(String.valueOf(data[1]));
        hrText.setText(String.valueOf(data[2]));
        limitText.setText(String.valueOf(data[3]));
        dangerText.setText(String.valueOf(data[4]));

        // Before the first pre-draw maxHeight is 0, so sizing is left to the pre-draw listener,
        // which reads the stored data.
        if (maxHeight > 0) {
            updateBarHeights();
        }
    }

    private void updateBarHeights() {
        if (data == null || data.length != 5) {
            return;
        }

        // Largest of the five values. If all five are 0, the divisions below give NaN, which the
        // int cast turns into 0.
        int maxValue = data[0];

        for (int i = 0; i < data.length; i++) {
            if (data[i] > maxValue) {
                maxValue = data[i];
            }
        }

        // Each bar gets its share of the largest value times maxHeight, plus its own layout width
        // as a floor, so a zero value still shows a stub. For example, a value of 60 with a
        // maximum of 150, maxHeight 200 and width 10 gives 60/150*200 = 80, so the height is 90.
        // The cast needs each bar to sit in a RelativeLayout, and its width must be a fixed pixel
        // size.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dailyView.getLayoutParams();
        int height = (int) (Float.valueOf(data[0]) / maxValue * maxHeight) + params.width;
        height = height == 0 ? params.width : height;
        params.height = height;
        dailyView.setLayoutParams(params);

        params = (RelativeLayout.LayoutParams) fatView.getLayoutParams();
        height = (int) (Float.valueOf(data[1]) / maxValue * maxHeight) + params.width;
        height = height == 0 ? params.width : height;
        params.height = height;
        fatView.setLayoutParams(params);

        params = (RelativeLayout.LayoutParams) hrView.getLayoutParams();
        height = (int) (Float.valueOf(data[2]) / maxValue * maxHeight) + params.width;
        height = height == 0 ? params.width : height;
        params.height = height;
        hrView.setLayoutParams(params);

        params = (RelativeLayout.LayoutParams) limitView.getLayoutParams();
        height = (int) (Float.valueOf(data[3]) / maxValue * maxHeight) + params.width;
        height = height == 0 ? params.width : height;
        params.height = height;
        limitView.setLayoutParams(params);

        params = (RelativeLayout.LayoutParams) dangerView.getLayoutParams();
        height = (int) (Float.valueOf(data[4]) / maxValue * maxHeight) + params.width;
        height = height == 0 ? params.width : height;
        params.height = height;
        dangerView.setLayoutParams(params);
    }
}
