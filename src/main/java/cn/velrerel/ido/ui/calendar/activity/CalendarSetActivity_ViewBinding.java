/*
 * Connects CalendarSetActivity's view fields and click handler to a layout. The constructor finds
 * each view by id inside source and stores it in the matching field, and the lookup fails with the
 * quoted field or method text when an id is absent. Three views, the OK button and the two goal
 * toggles, forward clicks to onOtherClick through DebouncingOnClickListener, which ignores rapid
 * repeat clicks. unbind reverses this, nulling the fields and detaching the listeners, and may be
 * called only once.
 */
package cn.velrerel.ido.ui.calendar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.view.RulerView;
import cn.velrerel.ido.ui.view.wheel.alarm.WheelAlarmView;

public class CalendarSetActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private CalendarSetActivity target;

  /**
   * These click views are kept only so unbind can remove their listeners; the two toggles have no
   * field in the activity.
   */
  private View btnCalSetOkView;

  private View sportKmView;

  private View calTimeView;

  @UiThread
  public CalendarSetActivity_ViewBinding(final CalendarSetActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_cal_set_title, "field 'tvTitle'", TitleView.class);
    target.tvCalCurrentDate = Utils.findRequiredViewAsType(source, R.id.tv_cal_cal_date, "field 'tvCalCurrentDate'", TextView.class);
    target.wlCalYear = Utils.findRequiredViewAsType(source, R.id.wl_cal_year, "field 'wlCalYear'", WheelAlarmView.class);
    target.wlCalMonth = Utils.findRequiredViewAsType(source, R.id.wl_cal_month, "field 'wlCalMonth'", WheelAlarmView.class);
    target.wlCalDay = Utils.findRequiredViewAsType(source, R.id.wl_cal_day, "field 'wlCalDay'", WheelAlarmView.class);
    target.recyclerViewSport = Utils.findRequiredViewAsType(source, R.id.rv_sport_select, "field 'recyclerViewSport'", RecyclerView.class);
    target.ivCalSportKm = Utils.findRequiredViewAsType(source, R.id.iv_cal_sport_km, "field 'ivCalSportKm'", ImageView.class);
    target.ivCalSportTime = Utils.findRequiredViewAsType(source, R.id.iv_cal_time, "field 'ivCalSportTime'", ImageView.class);
    target.tvCalSetTarget = Utils.findRequiredViewAsType(source, R.id.tv_cal_set_target, "field 'tvCalSetTarget'", TextView.class);
    target.tvCalSetTargetDes = Utils.findRequiredViewAsType(source, R.id.tv_cal_target_des, "field 'tvCalSetTargetDes'", TextView.class);
    // The OK button is found once as a plain view so it can both fill btnCalSetOk and take the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_cal_set_ok, "field 'btnCalSetOk' and method 'onOtherClick'");
    target.btnCalSetOk = Utils.castView(view, R.id.btn_cal_set_ok, "field 'btnCalSetOk'", Button.class);
    btnCalSetOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOtherClick(v);
      }
    });
    target.rulerSportView = Utils.findRequiredViewAsType(source, R.id.rl_sport_rule, "field 'rulerSportView'", RulerView.class);
    target.rulerTimeView = Utils.findRequiredViewAsType(source, R.id.rl_time_rule, "field 'rulerTimeView'", RulerView.class);
    target.rulerSportParent = Utils.findRequiredViewAsType(source, R.id.rl_sport_rule_prent, "field 'rulerSportParent'", RelativeLayout.class);
    target.rulerTimeParent = Utils.findRequiredViewAsType(source, R.id.rl_time_rule_prent, "field 'rulerTimeParent'", RelativeLayout.class);
    // ll_sport_km and ll_cal_time are bound for clicks only; both reach onOtherClick, which tells
    // them apart by id.
    view = Utils.findRequiredView(source, R.id.ll_sport_km, "method 'onOtherClick'");
    sportKmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOtherClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cal_time, "method 'onOtherClick'");
    calTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOtherClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarSetActivity target = this.target;
    // Throws on a second call because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCalCurrentDate = null;
    target.wlCalYear = null;
    target.wlCalMonth = null;
    target.wlCalDay = null;
    target.recyclerViewSport = null;
    target.ivCalSportKm = null;
    target.ivCalSportTime = null;
    target.tvCalSetTarget = null;
    target.tvCalSetTargetDes = null;
    target.btnCalSetOk = null;
    target.rulerSportView = null;
    target.rulerTimeView = null;
    target.rulerSportParent = null;
    target.rulerTimeParent = null;

    // Removing the listeners drops their references to the activity, which they hold through the
    // final target parameter.
    btnCalSetOkView.setOnClickListener(null);
    btnCalSetOkView = null;
    sportKmView.setOnClickListener(null);
    sportKmView = null;
    calTimeView.setOnClickListener(null);
    calTimeView = null;
  }
}
