/*
 * Connects every annotated view field of CalendarPlanDetailActivity to its view under a given
 * root, and clears them all again on unbind. The constructor looks up each id with Butter Knife's
 * findRequiredViewAsType, which throws if the id is missing or the view has another type. Because
 * of this, one layout mismatch stops binding. unbind may run once, and afterwards every bound
 * field of the activity is null.
 */
package cn.velrerel.ido.ui.calendar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.view.NumTextView;

public class CalendarPlanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind, and null marks the bindings as already
   * cleared.
   */
  private CalendarPlanDetailActivity target;

  @UiThread
  public CalendarPlanDetailActivity_ViewBinding(CalendarPlanDetailActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when this lookup fails.
    target.tvCalTitle = Utils.findRequiredViewAsType(source, R.id.tv_cal_title, "field 'tvCalTitle'", TitleView.class);
    target.tvPlanDataValue = Utils.findRequiredViewAsType(source, R.id.tv_plan_data_value, "field 'tvPlanDataValue'", NumTextView.class);
    target.tvUinit = Utils.findRequiredViewAsType(source, R.id.tv_uinit, "field 'tvUinit'", TextView.class);
    target.tvPlanDataTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_data_time, "field 'tvPlanDataTime'", NumTextView.class);
    target.llTimeParent = Utils.findRequiredViewAsType(source, R.id.ll_time_parent, "field 'llTimeParent'", LinearLayout.class);
    target.tvPlanDataCalorie = Utils.findRequiredViewAsType(source, R.id.tv_plan_data_calorie, "field 'tvPlanDataCalorie'", NumTextView.class);
    target.tvPlanDes = Utils.findRequiredViewAsType(source, R.id.tv_plan_des, "field 'tvPlanDes'", TextView.class);
    target.llCalorieParent = Utils.findRequiredViewAsType(source, R.id.ll_calorie_parent, "field 'llCalorieParent'", LinearLayout.class);
    target.llCalPlabData = Utils.findRequiredViewAsType(source, R.id.ll_cal_plab_data, "field 'llCalPlabData'", FrameLayout.class);
    target.funtionType = Utils.findRequiredViewAsType(source, R.id.funtion_type, "field 'funtionType'", ImageView.class);
    target.tvFunctionType = Utils.findRequiredViewAsType(source, R.id.tv_function_type, "field 'tvFunctionType'", TextView.class);
    target.tvSportType = Utils.findRequiredViewAsType(source, R.id.tv_sport_type, "field 'tvSportType'", TextView.class);
    target.llSportType = Utils.findRequiredViewAsType(source, R.id.ll_sport_type, "field 'llSportType'", LinearLayout.class);
    target.tvSportTarge = Utils.findRequiredViewAsType(source, R.id.tv_sport_targe, "field 'tvSportTarge'", TextView.class);
    target.llSportTarge = Utils.findRequiredViewAsType(source, R.id.ll_sport_targe, "field 'llSportTarge'", LinearLayout.class);
    target.tvSportDevice = Utils.findRequiredViewAsType(source, R.id.tv_sport_device, "field 'tvSportDevice'", TextView.class);
    target.llSportDevice = Utils.findRequiredViewAsType(source, R.id.ll_sport_device, "field 'llSportDevice'", LinearLayout.class);
    target.tvSportVoice = Utils.findRequiredViewAsType(source, R.id.tv_sport_voice, "field 'tvSportVoice'", TextView.class);
    target.llSportVoice = Utils.findRequiredViewAsType(source, R.id.ll_sport_voice, "field 'llSportVoice'", LinearLayout.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvTimeCalorie = Utils.findRequiredViewAsType(source, R.id.tv_time_calorie, "field 'tvTimeCalorie'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarPlanDetailActivity target = this.target;
    // A second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call trips the check above.
    this.target = null;

    // Setting each field to null drops the activity's hold on the layout, and any later use of
    // these fields sees null rather than a detached view.
    target.tvCalTitle = null;
    target.tvPlanDataValue = null;
    target.tvUinit = null;
    target.tvPlanDataTime = null;
    target.llTimeParent = null;
    target.tvPlanDataCalorie = null;
    target.tvPlanDes = null;
    target.llCalorieParent = null;
    target.llCalPlabData = null;
    target.funtionType = null;
    target.tvFunctionType = null;
    target.tvSportType = null;
    target.llSportType = null;
    target.tvSportTarge = null;
    target.llSportTarge = null;
    target.tvSportDevice = null;
    target.llSportDevice = null;
    target.tvSportVoice = null;
    target.llSportVoice = null;
    target.tvStart = null;
    target.tvTimeCalorie = null;
  }
}
