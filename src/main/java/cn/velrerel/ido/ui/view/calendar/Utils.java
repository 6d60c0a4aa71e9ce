package cn.velrerel.ido.ui.view.calendar;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;

/**
 * 日历工具
 */
public class Utils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 让列表回到月视图下方：列表滚到顶部，位移在 duration 毫秒内归零
     *
     * @param cellHeight 日期格子高度，列表上移超过一格时才需要动画
     */
    public static void adjustLayout(CoordinatorLayout parent, RecyclerView child, int cellHeight, int duration) {
        child.scrollToPosition(0);
        if (Math.abs(child.getTranslationY()) > 0) {
            child.animate().translationY(0).setDuration(Math.abs(child.getTranslationY()) > cellHeight ? duration : 0).start();
        }
        parent.requestLayout();
    }
}
