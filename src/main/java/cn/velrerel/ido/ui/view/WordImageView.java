package cn.velrerel.ido.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import cn.velrerel.ido.R;

/**
 * 只靠图片显示的按钮：在图片上写出它的字(名为 word_图片名 的字符串)，布局里的 src 和代码设置的图片都跟着换字
 */
public class WordImageView extends AppCompatImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String word;

    public WordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setColor(getResources().getColor(R.color.color_333333));
        paint.setTextAlign(Paint.Align.CENTER);
        setWord(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0));
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        setWord(resId);
    }

    private void setWord(int resId) {
        int text = resId == 0 ? 0 : getResources().getIdentifier("word_" + getResources().getResourceEntryName(resId),
                "string", getContext().getPackageName());
        word = text == 0 ? null : getResources().getString(text);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (word != null) {
            canvas.drawText(word, getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
        }
    }
}
