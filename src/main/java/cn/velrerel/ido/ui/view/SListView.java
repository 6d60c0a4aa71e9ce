/*
 * Makes the ListView report the combined height of all its rows instead of a height capped by its
 * parent.
 */
package cn.velrerel.ido.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class SListView extends ListView {

    public SListView(Context context) {
        super(context);
        init();
    }

    public SListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {


    }

    // Measures with an unbounded height so every item is laid out (for use inside a scroll container)
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits, so shifting MAX_VALUE right by two gives
        // the largest size that still fits. With AT_MOST, the ListView measures its rows and takes
        // their total height.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }


}
