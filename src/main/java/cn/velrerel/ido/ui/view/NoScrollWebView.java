/*
 * A WebView that stays at its origin: scrollTo always passes (0, 0) to the parent class, and
 * overScrollBy reports no over-scroll. Outside the layout editor it also holds a 1x1 transparent
 * EditText child.
 */
package cn.velrerel.ido.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.EditText;

public class NoScrollWebView extends WebView {

    public EditText inputField;
    public Context context;

    public NoScrollWebView(Context context) {
        super(context);
        init(context);
    }

    public NoScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NoScrollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    public void init(Context context) {
        if (!isInEditMode()) {
            this.context = context;
            // The child gets default layout params from addView, and these are then shrunk to 1x1
            // px.
            inputField = new EditText(context);
            inputField.setBackgroundResource(android.R.color.transparent);
            addView(inputField);
            inputField.getLayoutParams().width = 1;
            inputField.getLayoutParams().height = 1;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Requests a redraw on every measure pass before measuring.
        invalidate();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Returns false without calling super, so the WebView's own over-scroll handling is
        // skipped.
        return false;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(0, 0);
    }

}
