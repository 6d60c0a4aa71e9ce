package cn.velrerel.ido.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 有开/关两种状态的文字(如星期选择)，状态决定文字颜色，背景由 selected 状态决定
 */
public class ValueStateTextView extends AppCompatTextView {

    private boolean open;
    private int openColor;
    private int closeColor;
    private boolean colorsSet;

    public ValueStateTextView(Context context) {
        this(context, null);
    }

    public ValueStateTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ValueStateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置开、关状态的文字颜色
     */
    public void setColors(int openColor, int closeColor) {
        this.openColor = openColor;
        this.closeColor = closeColor;
        this.colorsSet = true;
        refresh();
    }

    public void setStateColors(int openColor, int closeColor) {
        setColors(openColor, closeColor);
    }

    public void setOpen(boolean open) {
        this.open = open;
        refresh();
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isChecked() {
        return open;
    }

    public void toggle() {
        setOpen(!open);
    }

    /**
     * 以给定的开、关颜色切换状态
     */
    public void toggle(int openColor, int closeColor) {
        setColors(openColor, closeColor);
        toggle();
    }

    private void refresh() {
        setSelected(open);
        if (colorsSet) {
            setTextColor(open ? openColor : closeColor);
        }
    }
}
