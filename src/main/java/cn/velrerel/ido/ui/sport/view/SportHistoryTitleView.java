/*
 * All three constructors go through initView, whose body is empty. The view therefore adds no
 * children or behaviour and acts as a plain LinearLayout holding only what its layout declares.
 */
package cn.velrerel.ido.ui.sport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SportHistoryTitleView extends LinearLayout {
    public SportHistoryTitleView(Context context) {
        super(context);
        initView(context);
    }

    public SportHistoryTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SportHistoryTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
    }
}
