package cn.velrerel.ido.ui.view.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;

/**
 * 日期格子的样式：由布局生成，月视图按格子大小测量后绘制到画布上
 */
public class CustomDayView extends RelativeLayout {

    private TextView dateText;
    private View markView;
    private View selectedBackground;

    public CustomDayView(Context context, int layoutRes) {
        super(context);
        LayoutInflater.from(context).inflate(layoutRes, this);
        dateText = (TextView) findViewById(R.id.tv_calendar_date);
        markView = findViewById(R.id.v_calendar_mark);
        selectedBackground = findViewById(R.id.v_calendar_selected);
    }

    /**
     * 按日期状态刷新内容并绘制到指定位置
     */
    public void drawDay(Canvas canvas, Day day, boolean selected, boolean marked, boolean today,
                        int left, int top, int width, int height) {
        dateText.setText(String.valueOf(day.date.getDay()));
        int color = day.state == Day.CURRENT_MONTH ? R.color.color_333333 : R.color.color_999999;
        if (selected) {
            color = R.color.white;
        } else if (today) {
            color = R.color.color_fe4747;
        }
        dateText.setTextColor(getResources().getColor(color));
        selectedBackground.setVisibility(selected ? VISIBLE : INVISIBLE);
        markView.setVisibility(marked ? VISIBLE : INVISIBLE);
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        layout(0, 0, width, height);
        canvas.save();
        canvas.translate(left, top);
        draw(canvas);
        canvas.restore();
    }
}
