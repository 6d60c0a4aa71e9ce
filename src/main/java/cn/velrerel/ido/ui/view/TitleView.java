package cn.velrerel.ido.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;

/**
 * 登录、目标设置页面的标题栏：左侧图片按钮和居中文字
 */
public class TitleView extends RelativeLayout {

    private ImageView leftImage;
    private TextView centerText;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_common_title, this);
        leftImage = (ImageView) findViewById(R.id.iv_title_left);
        centerText = (TextView) findViewById(R.id.tv_title_text);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        leftImage.setOnClickListener(listener);
    }

    public void setLeftResource(int drawableRes) {
        leftImage.setImageResource(drawableRes);
    }

    public void setLeftImgVisiable(boolean visible) {
        leftImage.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setCenterText(String text) {
        centerText.setText(text);
    }

    public void setCenterTextColor(int colorRes) {
        centerText.setTextColor(getResources().getColor(colorRes));
    }
}
