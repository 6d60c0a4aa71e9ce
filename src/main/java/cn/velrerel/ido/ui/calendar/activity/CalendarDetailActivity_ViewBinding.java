/*
 * Connects the five view fields of a CalendarDetailActivity to the views in a given view tree, and
 * clears them again. The constructor looks up each required id and casts it to the field's type,
 * and unbind sets the same fields back to null.
 */
package cn.velrerel.ido.ui.calendar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.view.calendar.view.MonthPager;

public class CalendarDetailActivity_ViewBinding implements Unbinder {
    private CalendarDetailActivity activity;

    @UiThread
    public CalendarDetailActivity_ViewBinding(CalendarDetailActivity target, View source) {
        this.activity = target;
        // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
        // type; the quoted field name is used in that error message.
        target.monthPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.calendar_month_page, "field 'monthPager'", MonthPager.class);
        target.rvToDoList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_list_data, "field 'rvToDoList'", RecyclerView.class);
        target.titleView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_cal_detail_date, "field 'titleView'", TitleView.class);
        target.faBtn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fabtn_cal_detail, "field 'faBtn'", FloatingActionButton.class);
        target.cdlContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cdl_content, "field 'cdlContent'", CoordinatorLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CalendarDetailActivity target = this.activity;
        // A second unbind throws, because the first call cleared activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.monthPager = null;
        target.rvToDoList = null;
        target.titleView = null;
        target.faBtn = null;
        target.cdlContent = null;
    }
}
