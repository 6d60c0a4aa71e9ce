/*
 * Finds the seven views of a CalendarTaskAdapter week row inside a given view, stores them in the
 * holder's fields, and nulls them on unbind. Each lookup throws if its id is missing or the view
 * has a different type, so the inflated layout must contain all seven ids with these types;
 * rlWeekTask in particular must be a LinearLayout.
 */
package cn.velrerel.ido.ui.calendar.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;

/**
 * Keeps the bound holder only from construction until unbind.
 */
public class CalendarTaskAdapter$CalenderRecyclerHolder_ViewBinding implements Unbinder {
  private CalendarTaskAdapter.CalenderRecyclerHolder target;

  @UiThread
  public CalendarTaskAdapter$CalenderRecyclerHolder_ViewBinding(CalendarTaskAdapter.CalenderRecyclerHolder target,
      View source) {
    this.target = target;

    // The lookups are independent of one another, and any failure stops the constructor before the
    // remaining fields are set.
    target.tvItemWeek = Utils.findRequiredViewAsType(source, R.id.tv_item_week, "field 'tvItemWeek'", TextView.class);
    target.tvItemCal = Utils.findRequiredViewAsType(source, R.id.tv_item_cal, "field 'tvItemCal'", TextView.class);
    target.tvItemNoPlan = Utils.findRequiredViewAsType(source, R.id.tv_item_no_plan, "field 'tvItemNoPlan'", TextView.class);
    target.ivItemDetail = Utils.findRequiredViewAsType(source, R.id.iv_item_detail, "field 'ivItemDetail'", ImageView.class);
    target.rlWeekTask = Utils.findRequiredViewAsType(source, R.id.rl_week_task, "field 'rlWeekTask'", LinearLayout.class);
    target.tvItemType = Utils.findRequiredViewAsType(source, R.id.tv_item_type, "field 'tvItemType'", TextView.class);
    target.tvItemTarget = Utils.findRequiredViewAsType(source, R.id.tv_item_target, "field 'tvItemTarget'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarTaskAdapter.CalenderRecyclerHolder target = this.target;
    // The target is read and cleared before its fields, so a repeated unbind finds null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemWeek = null;
    target.tvItemCal = null;
    target.tvItemNoPlan = null;
    target.ivItemDetail = null;
    target.rlWeekTask = null;
    target.tvItemType = null;
    target.tvItemTarget = null;
  }
}
