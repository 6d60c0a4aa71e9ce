/*
 * Connects the five view fields of a CalendarNoPlanActivity to the views in a given view tree, and
 * clears them again. Each id must be present and of the declared type, or the lookup throws, and
 * unbind nulls every field it set.
 */
package cn.velrerel.ido.ui.calendar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.velrerel.view.TitleView;

public class CalendarNoPlanActivity_ViewBinding implements Unbinder {
    private CalendarNoPlanActivity activity;

    @UiThread
    public CalendarNoPlanActivity_ViewBinding(CalendarNoPlanActivity target, View source) {
        this.activity = target;
        target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_cal_no_title, "field 'tvTitle'", TitleView.class);
        target.rest = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_no_plan_rest, "field 'rest'", TextView.class);
        target.doit = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_no_plan_doit, "field 'doit'", TextView.class);
        // The LlNopLan field is bound to the ll_cal_has_plan layout; rest-day handling changes its
        // background.
        target.LlNopLan = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_cal_has_plan, "field 'LlNopLan'", LinearLayout.class);
        target.tvRestDay = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_rest_day, "field 'tvRestDay'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CalendarNoPlanActivity target = this.activity;
        // Unbinding twice throws, because the first call cleared the activity reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.tvTitle = null;
        target.rest = null;
        target.doit = null;
        target.LlNopLan = null;
        target.tvRestDay = null;
    }
}
