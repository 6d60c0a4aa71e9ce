package cn.velrerel.ido.ui.velrerel.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.velrerel.listener.OnFunctionListener;

/**
 * 通用标题栏：返回按钮、居中标题、右侧文字或图片按钮、底部分割线
 */
public class TitleView extends RelativeLayout {

    private ImageView backImage;
    private TextView titleText;
    private TextView rightText;
    private ImageView rightImage;
    private View spaceLine;
    private OnFunctionListener backListener;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_title_view, this);
        backImage = (ImageView) findViewById(R.id.iv_title_back);
        titleText = (TextView) findViewById(R.id.tv_title_center);
        rightText = (TextView) findViewById(R.id.tv_title_right);
        rightImage = (ImageView) findViewById(R.id.iv_title_right);
        spaceLine = findViewById(R.id.space_line);
        backImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backListener != null) {
                    backListener.onFunctionClick();
                } else if (getContext() instanceof Activity) {
                    //没有设置监听时默认关闭当前页面
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setTitleColor(int colorRes) {
        titleText.setTextColor(getResources().getColor(colorRes));
    }

    /**
     * 标题文字透明度(0~1)，用于滑动渐变
     */
    public void setTitleAlpha(float alpha) {
        titleText.setAlpha(alpha);
    }

    public void setBackListener(OnFunctionListener listener) {
        this.backListener = listener;
    }

    public void setBackDrawble(int drawableRes) {
        backImage.setImageResource(drawableRes);
    }

    public void setBackground(int colorRes) {
        setBackgroundColor(getResources().getColor(colorRes));
    }

    /**
     * 设置标题栏背景色和文字颜色
     */
    public void setBarColors(int backgroundColorRes, int textColorRes) {
        setBackground(backgroundColorRes);
        titleText.setTextColor(getResources().getColor(textColorRes));
        rightText.setTextColor(getResources().getColor(textColorRes));
    }

    public void setTitleBarColors(int backgroundColorRes, int textColorRes) {
        setBarColors(backgroundColorRes, textColorRes);
    }

    public void setSpaceLineShow(boolean show) {
        spaceLine.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRightImage(int drawableRes, OnClickListener listener) {
        rightText.setVisibility(GONE);
        rightImage.setVisibility(VISIBLE);
        rightImage.setImageResource(drawableRes);
        rightImage.setOnClickListener(listener);
    }

    /**
     * 右侧按钮：文字资源显示文字，图片资源显示图片
     */
    public void setRightButton(int textRes, OnClickListener listener) {
        if (!"string".equals(getResources().getResourceTypeName(textRes))) {
            setRightImage(textRes, listener);
            return;
        }
        rightImage.setVisibility(GONE);
        rightText.setVisibility(VISIBLE);
        rightText.setText(textRes);
        rightText.setOnClickListener(listener);
    }

    public void setRightText(int textRes, OnClickListener listener) {
        setRightButton(textRes, listener);
    }

    public void setRightTextListener(int textRes, OnClickListener listener) {
        setRightButton(textRes, listener);
    }

    public void setActionButton(int textRes, OnClickListener listener) {
        setRightButton(textRes, listener);
    }

    public void setRightClickListener(int textRes, OnClickListener listener) {
        setRightButton(textRes, listener);
    }

    public String getRightString() {
        return rightText.getText().toString();
    }

    public void setRightString(String text) {
        rightText.setText(text);
    }
}
