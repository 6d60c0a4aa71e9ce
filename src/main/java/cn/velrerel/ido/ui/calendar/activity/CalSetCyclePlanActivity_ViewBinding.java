/*
 * Connects a CalSetCyclePlanActivity to the views of its inflated layout. The constructor looks up
 * each view by resource id, casts it and stores it in the activity's field. For the thirteen
 * clickable views it also installs a click listener, and every one of those listeners forwards to
 * the activity's single onViewClicked(View) method. Views that get a listener are also kept in
 * this object's own fields, so unbind() can detach the listeners after it has nulled the
 * activity's fields. The constructor runs on the UI thread against an existing layout, and
 * unbind() may be called only once.
 */
package cn.velrerel.ido.ui.calendar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.view.ValueStateTextView;

/**
 * Implements Unbinder so the activity can release both the view references and the click listeners
 * through one call.
 */
public class CalSetCyclePlanActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; it becomes null once unbind() has run, which is how a second
   * unbind() is detected.
   */
  private CalSetCyclePlanActivity target;

  /**
   * Views that receive click listeners are held here rather than read back from the activity,
   * because unbind() nulls the activity's fields before it removes the listeners.
   */
  private View llSportTypeView;

  private View llSportTargeView;

  /**
   * The seven weekday views are declared in the order 7, then 1 to 6, which matches the order in
   * which the constructor binds them.
   */
  private View weekDay7View;

  private View weekDay1View;

  private View weekDay2View;

  private View weekDay3View;

  private View weekDay4View;

  private View weekDay5View;

  private View weekDay6View;

  /**
   * Confirm control; its clicks reach onViewClicked like every other listened-to view here.
   */
  private View btnCalSetOkView;

  /**
   * The three status views, which the activity holds as tv7DayaStatus, tv15DayaStatus and
   * tv30DayaStatus.
   */
  private View tv7DaysStatusView;

  private View tv15DaysStatusView;

  private View tv30DaysStatusView;

  /**
   * Binds every view as required, so a missing id or a view of the wrong class makes the
   * ButterKnife Utils helpers throw IllegalStateException; the layout and the activity's field
   * types must stay in step.
   */
  @UiThread
  public CalSetCyclePlanActivity_ViewBinding(CalSetCyclePlanActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: it is found once, cast into the activity
    // field and then kept in the matching ...View field.
    View view;
    // Display-only views use findRequiredViewAsType, which finds and casts in one step, and they
    // get no listener.
    target.tvCalTitle = Utils.findRequiredViewAsType(source, R.id.tv_cal_title, "field 'tvCalTitle'", TitleView.class);
    target.tvSportType = Utils.findRequiredViewAsType(source, R.id.tv_sport_type, "field 'tvSportType'", TextView.class);
    target.tvFunctionType = Utils.findRequiredViewAsType(source, R.id.tv_function_type, "field 'tvFunctionType'", TextView.class);
    // The description names both the field and the click method, so a failed lookup reports both
    // in its error message.
    view = Utils.findRequiredView(source, R.id.ll_sport_type, "field 'llSportType' and method 'onViewClicked'");
    target.llSportType = Utils.castView(view, R.id.ll_sport_type, "field 'llSportType'", LinearLayout.class);
    llSportTypeView = view;
    // The debouncing listener ignores further clicks until the main thread has run its pending
    // reset, so two very quick taps give one onViewClicked call; v is passed through unchanged, so
    // onViewClicked must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSportTarge = Utils.findRequiredViewAsType(source, R.id.tv_sport_targe, "field 'tvSportTarge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sport_targe, "field 'llSportTarge' and method 'onViewClicked'");
    target.llSportTarge = Utils.castView(view, R.id.ll_sport_targe, "field 'llSportTarge'", LinearLayout.class);
    llSportTargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Weekday views are cast to ValueStateTextView, not plain TextView, and are bound starting
    // with day 7, then days 1 to 6.
    view = Utils.findRequiredView(source, R.id.week_day7, "field 'weekDay7' and method 'onViewClicked'");
    target.weekDay7 = Utils.castView(view, R.id.week_day7, "field 'weekDay7'", ValueStateTextView.class);
    weekDay7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.week_day1, "field 'weekDay1' and method 'onViewClicked'");
    target.weekDay1 = Utils.castView(view, R.id.week_day1, "field 'weekDay1'", ValueStateTextView.class);
    weekDay1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.week_day2, "field 'weekDay2' and method 'onViewClicked'");
    target.weekDay2 = Utils.castView(view, R.id.week_day2, "field 'weekDay2'", ValueStateTextView.class);
    weekDay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.week_day3, "field 'weekDay3' and method 'onViewClicked'");
    target.weekDay3 = Utils.castView(view, R.id.week_day3, "field 'weekDay3'", ValueStateTextView.class);
    weekDay3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.week_day4, "field 'weekDay4' and method 'onViewClicked'");
    target.weekDay4 = Utils.castView(view, R.id.week_day4, "field 'weekDay4'", ValueStateTextView.class);
    weekDay4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.week_day5, "field 'weekDay5' and method 'onViewClicked'");
    target.weekDay5 = Utils.castView(view, R.id.week_day5, "field 'weekDay5'", ValueStateTextView.class);
    weekDay5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.week_day6, "field 'weekDay6' and method 'onViewClicked'");
    target.weekDay6 = Utils.castView(view, R.id.week_day6, "field 'weekDay6'", ValueStateTextView.class);
    weekDay6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Setting-time and description texts are bound for display only, with no listener.
    target.tvSportSettime = Utils.findRequiredViewAsType(source, R.id.tv_sport_settime, "field 'tvSportSettime'", TextView.class);
    target.tvSportDiscrib = Utils.findRequiredViewAsType(source, R.id.tv_sport_discrib, "field 'tvSportDiscrib'", TextView.class);
    // The confirm control is cast to TextView, so the layout may use any TextView subclass for it.
    view = Utils.findRequiredView(source, R.id.btn_cal_set_ok, "field 'btnCalSetOk' and method 'onViewClicked'");
    target.btnCalSetOk = Utils.castView(view, R.id.btn_cal_set_ok, "field 'btnCalSetOk'", TextView.class);
    btnCalSetOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Ids tv_7days_status, tv_15days_status and tv_30days_status fill the activity fields spelled
    // tv7DayaStatus and so on; renaming either side means changing the description string and the
    // assignment as well.
    view = Utils.findRequiredView(source, R.id.tv_7days_status, "field 'tv7DayaStatus' and method 'onViewClicked'");
    target.tv7DayaStatus = Utils.castView(view, R.id.tv_7days_status, "field 'tv7DayaStatus'", TextView.class);
    tv7DaysStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_15days_status, "field 'tv15DayaStatus' and method 'onViewClicked'");
    target.tv15DayaStatus = Utils.castView(view, R.id.tv_15days_status, "field 'tv15DayaStatus'", TextView.class);
    tv15DaysStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_30days_status, "field 'tv30DayaStatus' and method 'onViewClicked'");
    target.tv30DayaStatus = Utils.castView(view, R.id.tv_30days_status, "field 'tv30DayaStatus'", TextView.class);
    tv30DaysStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the bindings; CallSuper requires any overriding subclass to call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field, so the rest of the method can still
    // reach the activity.
    CalSetCyclePlanActivity target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all nineteen view fields of the activity so it no longer holds the views.
    target.tvCalTitle = null;
    target.tvSportType = null;
    target.tvFunctionType = null;
    target.llSportType = null;
    target.tvSportTarge = null;
    target.llSportTarge = null;
    target.weekDay7 = null;
    target.weekDay1 = null;
    target.weekDay2 = null;
    target.weekDay3 = null;
    target.weekDay4 = null;
    target.weekDay5 = null;
    target.weekDay6 = null;
    target.tvSportSettime = null;
    target.tvSportDiscrib = null;
    target.btnCalSetOk = null;
    target.tv7DayaStatus = null;
    target.tv15DayaStatus = null;
    target.tv30DayaStatus = null;

    // Detaches each listener before dropping the view reference; the anonymous listeners capture
    // the activity, so leaving them on the views would keep the activity reachable from them.
    llSportTypeView.setOnClickListener(null);
    llSportTypeView = null;
    llSportTargeView.setOnClickListener(null);
    llSportTargeView = null;
    weekDay7View.setOnClickListener(null);
    weekDay7View = null;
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
    btnCalSetOkView.setOnClickListener(null);
    btnCalSetOkView = null;
    tv7DaysStatusView.setOnClickListener(null);
    tv7DaysStatusView = null;
    tv15DaysStatusView.setOnClickListener(null);
    tv15DaysStatusView = null;
    tv30DaysStatusView.setOnClickListener(null);
    tv30DaysStatusView = null;
  }
}
