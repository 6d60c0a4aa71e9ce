/*
 * Connects CalWeekEditActivity to its title bar and swipe list: the constructor looks up both
 * views by id and casts them into the activity's fields, and unbind() clears them once, throwing
 * if it is called again.
 */
package cn.velrerel.ido.ui.calendar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.view.calendar.swap.SwipeRecyclerView;

public class CalWeekEditActivity_ViewBinding implements Unbinder {
  private CalWeekEditActivity target;

  @UiThread
  public CalWeekEditActivity_ViewBinding(CalWeekEditActivity target, View source) {
    this.target = target;

    // Both lookups are required, so a missing id or a view of the wrong class throws
    // IllegalStateException.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_cal_edit, "field 'titleView'", TitleView.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_week_edit, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalWeekEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.swipeRecyclerView = null;
  }
}
