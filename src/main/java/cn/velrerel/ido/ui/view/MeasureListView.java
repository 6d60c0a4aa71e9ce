package cn.velrerel.ido.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 展开全部条目的 ListView：即 SListView(同一个控件的另一个名字)
 */
public class MeasureListView extends SListView {

    public MeasureListView(Context context) {
        super(context);
    }

    public MeasureListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasureListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
