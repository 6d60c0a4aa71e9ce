/*
 * Finds the sport icon and name views of a sport picker cell, stores them in the holder, and
 * clears them on unbind; both ids must exist with matching types or the lookup throws.
 */
package cn.velrerel.ido.ui.calendar.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;

public class CalendarSetSportAdapter$CoolRecyclerHolder_ViewBinding implements Unbinder {
  private CalendarSetSportAdapter.CoolRecyclerHolder target;

  @UiThread
  public CalendarSetSportAdapter$CoolRecyclerHolder_ViewBinding(CalendarSetSportAdapter.CoolRecyclerHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_cal_sport, "field 'ivImage'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_cal_sport, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarSetSportAdapter.CoolRecyclerHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.textView = null;
  }
}
