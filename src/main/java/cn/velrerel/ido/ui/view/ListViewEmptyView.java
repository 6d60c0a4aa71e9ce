/*
 * LinearLayout that fills itself with the view_listview_emptyview layout when created with
 * attributes.
 */
package cn.velrerel.ido.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.velrerel.ido.R;

public class ListViewEmptyView extends LinearLayout {
    public ListViewEmptyView(Context context) {
        super(context);
    }

    public ListViewEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context, attrs);
    }

    public ListViewEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout(context, attrs);
    }

    private void inflateLayout(final Context context, AttributeSet attrs) {
        // Passing this with attachToRoot true adds the inflated layout as a child of this view.
        LayoutInflater.from(context).inflate(R.layout.view_listview_emptyview, this,
                true);
    }
}
