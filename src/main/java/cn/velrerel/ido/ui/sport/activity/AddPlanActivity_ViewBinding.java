/*
 * Binds the views of an AddPlanActivity. The constructor looks up each of the seven views by id
 * under the given source view and stores it in the matching activity field. unbind nulls those
 * fields so the activity no longer holds its views.
 */
package cn.velrerel.ido.ui.sport.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.velrerel.view.TitleView;

public class AddPlanActivity_ViewBinding implements Unbinder {
  private AddPlanActivity target;

  @UiThread
  public AddPlanActivity_ViewBinding(AddPlanActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the given class; the quoted
    // field name is used in that error.
    target.calendarTitle = Utils.findRequiredViewAsType(source, R.id.calendar_title, "field 'calendarTitle'", TitleView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlEneryDay = Utils.findRequiredViewAsType(source, R.id.rl_enery_day, "field 'rlEneryDay'", RelativeLayout.class);
    target.tvTitleTown = Utils.findRequiredViewAsType(source, R.id.tv_title_town, "field 'tvTitleTown'", TextView.class);
    target.rl30days = Utils.findRequiredViewAsType(source, R.id.rl_30days, "field 'rl30days'", RelativeLayout.class);
    target.tvTitleAdd = Utils.findRequiredViewAsType(source, R.id.tv_title_add, "field 'tvTitleAdd'", TextView.class);
    target.rlAddPlan = Utils.findRequiredViewAsType(source, R.id.rl_add_plan, "field 'rlAddPlan'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPlanActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields are nulled marks this binding as spent.
    this.target = null;

    target.calendarTitle = null;
    target.tvTitle = null;
    target.rlEneryDay = null;
    target.tvTitleTown = null;
    target.rl30days = null;
    target.tvTitleAdd = null;
    target.rlAddPlan = null;
  }
}
