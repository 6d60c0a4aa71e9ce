/*
 * Finds the date, data and finished text views of a calendar detail row inside a given view,
 * stores them in the holder's fields, and nulls them again on unbind. The constructor has to run
 * before the holder's fields are read, and unbind can succeed only once per instance.
 */
package cn.velrerel.ido.ui.calendar.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;

public class CalendarDetailAdapter$CalenderRecyclerHolder_ViewBinding implements Unbinder {
  private CalendarDetailAdapter.CalenderRecyclerHolder target;

  @UiThread
  public CalendarDetailAdapter$CalenderRecyclerHolder_ViewBinding(CalendarDetailAdapter.CalenderRecyclerHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so the row
    // layout must contain all three ids.
    target.tvDetailDate = Utils.findRequiredViewAsType(source, R.id.tv_detail_date, "field 'tvDetailDate'", TextView.class);
    target.tvDetailData = Utils.findRequiredViewAsType(source, R.id.tv_detail_data, "field 'tvDetailData'", TextView.class);
    target.tvDetailFinish = Utils.findRequiredViewAsType(source, R.id.tv_detail_finish, "field 'tvDetailFinish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarDetailAdapter.CalenderRecyclerHolder target = this.target;
    // A null target means unbind already ran, so a second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetailDate = null;
    target.tvDetailData = null;
    target.tvDetailFinish = null;
  }
}
