/*
 * Binds a CalendarHomeFragment to the views of an inflated layout and wires their clicks back to
 * it. The constructor looks up each view in the source hierarchy by resource id, casts it to the
 * type of the matching fragment field and stores it there. Fourteen of those views also get a
 * click listener that forwards to the fragment: onClick for the seven day views, and onOtherClick
 * for the rest. Those fourteen views are also kept in this object's own fields, so that unbind can
 * later detach their listeners. unbind clears every field it set on the fragment and may run only
 * once per binding.
 */
package cn.velrerel.ido.ui.calendar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.view.NumTextView;
import cn.velrerel.ido.ui.view.ValueStateTextView;

/**
 * Holds the link between one fragment instance and one view hierarchy. A new binding is needed
 * each time the layout is inflated again, because a binding cannot be reused after unbind.
 */
public class CalendarHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses this field as its only record of whether
   * the bindings were already cleared.
   */
  private CalendarHomeFragment target;

  /**
   * Each View field below is one of the fourteen clickable views. It is kept because the fragment
   * field alone is not enough: unbind nulls the fragment fields first and still needs these views
   * to remove their listeners.
   */
  private View tvCalRunView;

  private View tvCalRunKmView;

  private View tvEditWeekView;

  private View tvSetNoticeView;

  private View weekDay1View;

  private View weekDay2View;

  private View weekDay3View;

  private View weekDay4View;

  private View weekDay5View;

  private View weekDay6View;

  private View weekDay7View;

  private View btnCalOkView;

  private View tvNoPlanRestView;

  private View tvPlanDoitView;

  /**
   * Must run on the main thread. Any layout id below that is missing from source makes the Butter
   * Knife lookup throw, so the fragment never ends up half bound without an error. The quoted
   * strings name the field and method for that error message only.
   */
  @UiThread
  public CalendarHomeFragment_ViewBinding(final CalendarHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it in one step. A view whose class does not
    // match TitleView fails here with an IllegalStateException, not with a ClassCastException
    // later in the fragment.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_cal_title, "field 'tvTitle'", TitleView.class);
    target.tvCalHint = Utils.findRequiredViewAsType(source, R.id.tv_cal_hint, "field 'tvCalHint'", TextView.class);
    // Clickable views take two steps, findRequiredView then castView. The untyped view is needed
    // for the listener and for tvCalRunView, and the cast result goes into the typed fragment
    // field.
    view = Utils.findRequiredView(source, R.id.tv_cal_run, "field 'tvCalRun' and method 'onOtherClick'");
    target.tvCalRun = Utils.castView(view, R.id.tv_cal_run, "field 'tvCalRun'", TextView.class);
    tvCalRunView = view;
    // Butter Knife's DebouncingOnClickListener shares one enabled flag across all its instances.
    // After one click is handled, further clicks on any of these views are dropped until the main
    // looper has run again, which stops a double tap from calling onOtherClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the final target parameter, so this view keeps the
        // fragment reachable until unbind resets the listener.
        target.onOtherClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cal_run_km, "field 'tvCalRunKm' and method 'onOtherClick'");
    target.tvCalRunKm = Utils.castView(view, R.id.tv_cal_run_km, "field 'tvCalRunKm'", TextView.class);
    tvCalRunKmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOtherClick(v);
      }
    });
    // The six counter fields use the NumTextView type and get no listener, so they appear only in
    // the null-out block of unbind.
    target.tvWeekFirst = Utils.findRequiredViewAsType(source, R.id.tv_week_first, "field 'tvWeekFirst'", NumTextView.class);
    target.tvWeekSecond = Utils.findRequiredViewAsType(source, R.id.tv_week_second, "field 'tvWeekSecond'", NumTextView.class);
    target.tvCountFirst = Utils.findRequiredViewAsType(source, R.id.tv_count_first, "field 'tvCountFirst'", NumTextView.class);
    target.tvCountSecond = Utils.findRequiredViewAsType(source, R.id.tv_count_second, "field 'tvCountSecond'", NumTextView.class);
    target.tvCountbisa2 = Utils.findRequiredViewAsType(source, R.id.tv_count_bias2, "field 'tvCountbisa2'", NumTextView.class);
    target.tvCountbisa = Utils.findRequiredViewAsType(source, R.id.tv_count_bias, "field 'tvCountbisa'", NumTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_week, "field 'tvEditWeek' and method 'onOtherClick'");
    target.tvEditWeek = Utils.castView(view, R.id.tv_edit_week, "field 'tvEditWeek'", TextView.class);
    tvEditWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOtherClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_notice, "field 'tvSetNotice' and method 'onOtherClick'");
    target.tvSetNotice = Utils.castView(view, R.id.tv_set_notice, "field 'tvSetNotice'", TextView.class);
    tvSetNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOtherClick(v);
      }
    });
    target.tvCurrentSport = Utils.findRequiredViewAsType(source, R.id.tv_current_sport, "field 'tvCurrentSport'", TextView.class);
    // The seven day views share one handler, onClick, unlike the other clickable views. onClick
    // receives the clicked view v, which is how it can tell the seven apart.
    view = Utils.findRequiredView(source, R.id.week_day1, "field 'weekDay1' and method 'onClick'");
    target.weekDay1 = Utils.castView(view, R.id.week_day1, "field 'weekDay1'", ValueStateTextView.class);
    weekDay1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.week_day2, "field 'weekDay2' and method 'onClick'");
    target.weekDay2 = Utils.castView(view, R.id.week_day2, "field 'weekDay2'", ValueStateTextView.class);
    weekDay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.week_day3, "field 'weekDay3' and method 'onClick'");
    target.weekDay3 = Utils.castView(view, R.id.week_day3, "field 'weekDay3'", ValueStateTextView.class);
    weekDay3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.week_day4, "field 'weekDay4' and method 'onClick'");
    target.weekDay4 = Utils.castView(view, R.id.week_day4, "field 'weekDay4'", ValueStateTextView.class);
    weekDay4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.week_day5, "field 'weekDay5' and method 'onClick'");
    target.weekDay5 = Utils.castView(view, R.id.week_day5, "field 'weekDay5'", ValueStateTextView.class);
    weekDay5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.week_day6, "field 'weekDay6' and method 'onClick'");
    target.weekDay6 = Utils.castView(view, R.id.week_day6, "field 'weekDay6'", ValueStateTextView.class);
    weekDay6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.week_day7, "field 'weekDay7' and method 'onClick'");
    target.weekDay7 = Utils.castView(view, R.id.week_day7, "field 'weekDay7'", ValueStateTextView.class);
    weekDay7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btnCalOk is typed as a Button but forwards to the same onOtherClick as the text views, so
    // that method receives all seven non-day clickable views.
    view = Utils.findRequiredView(source, R.id.btn_cal_ok, "field 'btnCalOk' and method 'onOtherClick'");
    target.btnCalOk = Utils.castView(view, R.id.btn_cal_ok, "field 'btnCalOk'", Button.class);
    btnCalOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOtherClick(v);
      }
    });
    // The block from here to the end of the constructor binds layout containers, weather views and
    // plan views without listeners, apart from the two plan text views further down.
    target.recyclerViewWeek = Utils.findRequiredViewAsType(source, R.id.rl_week_data, "field 'recyclerViewWeek'", RecyclerView.class);
    target.llCalFirst = Utils.findRequiredViewAsType(source, R.id.ll_cal_first, "field 'llCalFirst'", LinearLayout.class);
    target.llCalHasPlan = Utils.findRequiredViewAsType(source, R.id.ll_cal_has_plan, "field 'llCalHasPlan'", LinearLayout.class);
    target.llCalPlanData = Utils.findRequiredViewAsType(source, R.id.ll_cal_plab_data, "field 'llCalPlanData'", LinearLayout.class);
    target.llCalNoPlanData = Utils.findRequiredViewAsType(source, R.id.ll_cal_no_plan, "field 'llCalNoPlanData'", LinearLayout.class);
    target.tvWeatherTemp = Utils.findRequiredViewAsType(source, R.id.tv_weather_temp, "field 'tvWeatherTemp'", TextView.class);
    target.tvWeatherPm = Utils.findRequiredViewAsType(source, R.id.tv_weather_pm_data, "field 'tvWeatherPm'", TextView.class);
    target.ivWeather = Utils.findRequiredViewAsType(source, R.id.iv_current_img, "field 'ivWeather'", ImageView.class);
    target.tvCurrentWeek = Utils.findRequiredViewAsType(source, R.id.tv_current_week, "field 'tvCurrentWeek'", TextView.class);
    target.tvCurrentMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_current_month_day, "field 'tvCurrentMonthDay'", TextView.class);
    target.tvPlanValue = Utils.findRequiredViewAsType(source, R.id.tv_plan_data_value, "field 'tvPlanValue'", NumTextView.class);
    target.tvPlanDataTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_data_time, "field 'tvPlanDataTime'", NumTextView.class);
    target.tvPlanDataCalorie = Utils.findRequiredViewAsType(source, R.id.tv_plan_data_calorie, "field 'tvPlanDataCalorie'", NumTextView.class);
    // tvNoPlanRest and tvPlanDoit are the last two views wired to onOtherClick. Together with
    // tv_cal_run, tv_cal_run_km, tv_edit_week, tv_set_notice and btn_cal_ok, that makes seven ids
    // which onOtherClick can receive.
    view = Utils.findRequiredView(source, R.id.tv_no_plan_rest, "field 'tvNoPlanRest' and method 'onOtherClick'");
    target.tvNoPlanRest = Utils.castView(view, R.id.tv_no_plan_rest, "field 'tvNoPlanRest'", TextView.class);
    tvNoPlanRestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOtherClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_plan_doit, "field 'tvPlanDoit' and method 'onOtherClick'");
    target.tvPlanDoit = Utils.castView(view, R.id.tv_no_plan_doit, "field 'tvPlanDoit'", TextView.class);
    tvPlanDoitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOtherClick(v);
      }
    });
    // The remaining lookups have no listeners, so they need no matching View field here, only a
    // null-out in unbind.
    target.tvRestDay = Utils.findRequiredViewAsType(source, R.id.tv_rest_day, "field 'tvRestDay'", TextView.class);
    target.llTimeParent = Utils.findRequiredViewAsType(source, R.id.ll_time_parent, "field 'llTimeParent'", LinearLayout.class);
    target.llCalorieParent = Utils.findRequiredViewAsType(source, R.id.ll_calorie_parent, "field 'llCalorieParent'", LinearLayout.class);
    target.tvDesText = Utils.findRequiredViewAsType(source, R.id.tv_des_text, "field 'tvDesText'", TextView.class);
    target.ivPlanPic = Utils.findRequiredViewAsType(source, R.id.iv_paln_pic, "field 'ivPlanPic'", ImageView.class);
    target.tvPlanDes = Utils.findRequiredViewAsType(source, R.id.tv_plan_des, "field 'tvPlanDes'", TextView.class);
    target.tvHintTimeCalorie = Utils.findRequiredViewAsType(source, R.id.tv_hint_time_calorie, "field 'tvHintTimeCalorie'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarHomeFragment target = this.target;
    // A second call fails fast with this IllegalStateException, because there is no target left to
    // clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other cleanup. A later repeated call then hits the guard above,
    // even if an exception stopped the rest of this method.
    this.target = null;

    // Every fragment field the constructor assigned is reset to null here, 43 in total, so the
    // fragment no longer holds the detached views. A field added to the constructor needs a
    // matching line here.
    target.tvTitle = null;
    target.tvCalHint = null;
    target.tvCalRun = null;
    target.tvCalRunKm = null;
    target.tvWeekFirst = null;
    target.tvWeekSecond = null;
    target.tvCountFirst = null;
    target.tvCountSecond = null;
    target.tvCountbisa2 = null;
    target.tvCountbisa = null;
    target.tvEditWeek = null;
    target.tvSetNotice = null;
    target.tvCurrentSport = null;
    target.weekDay1 = null;
    target.weekDay2 = null;
    target.weekDay3 = null;
    target.weekDay4 = null;
    target.weekDay5 = null;
    target.weekDay6 = null;
    target.weekDay7 = null;
    target.btnCalOk = null;
    target.recyclerViewWeek = null;
    target.llCalFirst = null;
    target.llCalHasPlan = null;
    target.llCalPlanData = null;
    target.llCalNoPlanData = null;
    target.tvWeatherTemp = null;
    target.tvWeatherPm = null;
    target.ivWeather = null;
    target.tvCurrentWeek = null;
    target.tvCurrentMonthDay = null;
    target.tvPlanValue = null;
    target.tvPlanDataTime = null;
    target.tvPlanDataCalorie = null;
    target.tvNoPlanRest = null;
    target.tvPlanDoit = null;
    target.tvRestDay = null;
    target.llTimeParent = null;
    target.llCalorieParent = null;
    target.tvDesText = null;
    target.ivPlanPic = null;
    target.tvPlanDes = null;
    target.tvHintTimeCalorie = null;

    // Removing each listener drops the anonymous DebouncingOnClickListener, and with it the
    // captured fragment reference held by the view. Nulling the View field then releases the view
    // from this binding. The same pair is repeated for all fourteen clickable views. These calls
    // expect the View fields to be non-null, which holds because the guard above lets this code
    // run only once after the constructor finished.
    tvCalRunView.setOnClickListener(null);
    tvCalRunView = null;
    tvCalRunKmView.setOnClickListener(null);
    tvCalRunKmView = null;
    tvEditWeekView.setOnClickListener(null);
    tvEditWeekView = null;
    tvSetNoticeView.setOnClickListener(null);
    tvSetNoticeView = null;
    weekDay1View.setOnClickListener(null);
    weekDay1View = null;
    weekDay2View.setOnClickListener(null);
    weekDay2View = null;
    weekDay3View.setOnClickListener(null);
    weekDay3View = null;
    weekDay4View.setOnClickListener(null);
    weekDay4View = null;
    weekDay5View.setOnClickListener(null);
    weekDay5View = null;
    weekDay6View.setOnClickListener(null);
    weekDay6View = null;
    weekDay7View.setOnClickListener(null);
    weekDay7View = null;
    btnCalOkView.setOnClickListener(null);
    btnCalOkView = null;
    tvNoPlanRestView.setOnClickListener(null);
    tvNoPlanRestView = null;
    tvPlanDoitView.setOnClickListener(null);
    tvPlanDoitView = null;
  }
}
