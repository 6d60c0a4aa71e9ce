/*
 * Fills the seven view fields of a CoolAlarmAdapter row holder from an inflated item_alarm_list
 * row, and clears them again on unbind. The holder's constructor runs this binding through
 * ButterKnife.bind, so the lookups happen once per inflated row and not on every getView call.
 * After unbind the target reference is dropped, and a second unbind throws IllegalStateException.
 */
package cn.velrerel.ido.ui.coolplay.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.view.SwitchButton;

public class CoolAlarmAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CoolAlarmAdapter.ViewHolder target;

  @UiThread
  public CoolAlarmAdapter$ViewHolder_ViewBinding(CoolAlarmAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception if the id is missing from the row or the view has another
    // type, so layout edits must keep these ids and view types.
    target.tvAmPm = Utils.findRequiredViewAsType(source, R.id.tv_alarm_am_pm, "field 'tvAmPm'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_alarm_date_time, "field 'tvDateTime'", TextView.class);
    target.tvAlarmType = Utils.findRequiredViewAsType(source, R.id.tv_alarm_type, "field 'tvAlarmType'", TextView.class);
    target.tvTipSyn = Utils.findRequiredViewAsType(source, R.id.tv_tip_syn, "field 'tvTipSyn'", TextView.class);
    target.tvWeekdays = Utils.findRequiredViewAsType(source, R.id.tv_alarm_weekday, "field 'tvWeekdays'", TextView.class);
    target.llWeekDays = Utils.findRequiredViewAsType(source, R.id.ll_week_days, "field 'llWeekDays'", LinearLayout.class);
    target.sbOnoff = Utils.findRequiredViewAsType(source, R.id.sb_item_onoff, "field 'sbOnoff'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoolAlarmAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later unbind hit the exception above.
    this.target = null;

    target.tvAmPm = null;
    target.tvDateTime = null;
    target.tvAlarmType = null;
    target.tvTipSyn = null;
    target.tvWeekdays = null;
    target.llWeekDays = null;
    target.sbOnoff = null;
  }
}
