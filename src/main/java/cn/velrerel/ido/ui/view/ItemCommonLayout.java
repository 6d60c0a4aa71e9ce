package cn.velrerel.ido.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;

/**
 * 设置列表的一行：左侧标题，右侧值和箭头
 */
public class ItemCommonLayout extends RelativeLayout {

    private TextView titleText;
    private TextView valueText;
    private ImageView arrowImage;

    public ItemCommonLayout(Context context) {
        this(context, null);
    }

    public ItemCommonLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemCommonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_item_common, this);
        titleText = (TextView) findViewById(R.id.tv_item_title);
        valueText = (TextView) findViewById(R.id.tv_item_value);
        arrowImage = (ImageView) findViewById(R.id.iv_item_arrow);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemCommonLayout);
        titleText.setText(typedArray.getString(R.styleable.ItemCommonLayout_itemTitle));
        valueText.setText(typedArray.getString(R.styleable.ItemCommonLayout_itemValue));
        typedArray.recycle();
    }

    public void setValueText(String value) {
        valueText.setText(value);
    }

    public void setTitleTextColor(int color) {
        titleText.setTextColor(color);
    }

    public void setArrowDrawable(int drawableRes) {
        arrowImage.setImageResource(drawableRes);
    }
}
