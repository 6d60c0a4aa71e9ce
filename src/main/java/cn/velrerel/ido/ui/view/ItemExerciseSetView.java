package cn.velrerel.ido.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;

/**
 * 运动设置的一行：标题和值，不可用时置灰且不响应点击
 */
public class ItemExerciseSetView extends RelativeLayout {

    private TextView titleText;
    private TextView valueText;
    private boolean enable = true;

    public ItemExerciseSetView(Context context) {
        this(context, null);
    }

    public ItemExerciseSetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemExerciseSetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_item_exercise_set, this);
        titleText = (TextView) findViewById(R.id.tv_exercise_title);
        valueText = (TextView) findViewById(R.id.tv_exercise_value);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemExerciseSetView);
        titleText.setText(typedArray.getString(R.styleable.ItemExerciseSetView_exerciseTitle));
        valueText.setText(typedArray.getString(R.styleable.ItemExerciseSetView_exerciseValue));
        typedArray.recycle();
    }

    public void setValueText(String value) {
        valueText.setText(value);
    }

    public String getValueText() {
        return valueText.getText().toString();
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        setAlpha(enable ? 1f : 0.4f);
        setClickable(enable);
    }

    public boolean isEnable() {
        return enable;
    }
}
