/*
 * Binds the SOS screen's views into CoolSosActivtiy fields and sends clicks on four of them to its
 * onClick, then undoes that on unbind. The constructor finds each view by id in source and casts
 * it to the field's type. The four clickable views (the two switches, the add-call text and the
 * user-id text) are also kept in this object's own fields, so unbind can detach their listeners
 * later. unbind must follow construction and can run only once: it clears target first, so a
 * second call throws.
 */
package cn.velrerel.ido.ui.coolplay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.view.SwitchButton;

public class CoolSosActivtiy_ViewBinding implements Unbinder {
  private CoolSosActivtiy target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the matching target field
   * is nulled separately.
   */
  private View viewSbCallOnoff;

  private View viewSbCallAddress;

  private View viewTvAddCall;

  private View viewTvUserId;

  @UiThread
  public CoolSosActivtiy_ViewBinding(final CoolSosActivtiy target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing sb_call_onoff view
    // fails with a message that covers both uses; findRequiredView throws instead of returning
    // null.
    view = Utils.findRequiredView(source, R.id.sb_call_onoff, "field 'sbCallOnoff' and method 'onClick'");
    target.sbCallOnoff = Utils.castView(view, R.id.sb_call_onoff, "field 'sbCallOnoff'", SwitchButton.class);
    viewSbCallOnoff = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, then passes v to doClick. All four listeners call the same target.onClick, so
    // that method must tell the views apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_call_addreeonoff, "field 'sbCallAddress' and method 'onClick'");
    target.sbCallAddress = Utils.castView(view, R.id.sb_call_addreeonoff, "field 'sbCallAddress'", SwitchButton.class);
    viewSbCallAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_call, "field 'tvAddCall' and method 'onClick'");
    target.tvAddCall = Utils.castView(view, R.id.tv_add_call, "field 'tvAddCall'", TextView.class);
    viewTvAddCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_userId, "field 'tvUserId' and method 'onClick'");
    target.tvUserId = Utils.castView(view, R.id.tv_userId, "field 'tvUserId'", TextView.class);
    viewTvUserId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining twelve views get no listeners; findRequiredViewAsType does the lookup and the
    // cast in one step.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_cool_sos, "field 'titleView'", TitleView.class);
    target.rlSosOne = Utils.findRequiredViewAsType(source, R.id.rl_sos_one, "field 'rlSosOne'", RelativeLayout.class);
    target.tvSosName1 = Utils.findRequiredViewAsType(source, R.id.tv_sos_call_name1, "field 'tvSosName1'", TextView.class);
    target.tvSosPhone1 = Utils.findRequiredViewAsType(source, R.id.tv_sos_call_phone1, "field 'tvSosPhone1'", TextView.class);
    target.rlSosTwo = Utils.findRequiredViewAsType(source, R.id.rl_sos_two, "field 'rlSosTwo'", RelativeLayout.class);
    target.tvSosName2 = Utils.findRequiredViewAsType(source, R.id.tv_sos_call_name2, "field 'tvSosName2'", TextView.class);
    target.tvSosPhone2 = Utils.findRequiredViewAsType(source, R.id.tv_sos_call_phone2, "field 'tvSosPhone2'", TextView.class);
    target.rlSosThree = Utils.findRequiredViewAsType(source, R.id.rl_sos_three, "field 'rlSosThree'", RelativeLayout.class);
    target.tvSosName3 = Utils.findRequiredViewAsType(source, R.id.tv_sos_call_name3, "field 'tvSosName3'", TextView.class);
    target.tvSosPhone3 = Utils.findRequiredViewAsType(source, R.id.tv_sos_call_phone3, "field 'tvSosPhone3'", TextView.class);
    target.llListPerson = Utils.findRequiredViewAsType(source, R.id.ll_list_person, "field 'llListPerson'", LinearLayout.class);
    target.tvPersonCount = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPersonCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field before any clearing makes a repeated unbind
    // hit the exception instead of touching the views again.
    CoolSosActivtiy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbCallOnoff = null;
    target.sbCallAddress = null;
    target.tvAddCall = null;
    target.tvUserId = null;
    target.titleView = null;
    target.rlSosOne = null;
    target.tvSosName1 = null;
    target.tvSosPhone1 = null;
    target.rlSosTwo = null;
    target.tvSosName2 = null;
    target.tvSosPhone2 = null;
    target.rlSosThree = null;
    target.tvSosName3 = null;
    target.tvSosPhone3 = null;
    target.llListPerson = null;
    target.tvPersonCount = null;

    // Listeners are removed before the references are dropped, so a view that outlives the
    // activity no longer calls back into it.
    viewSbCallOnoff.setOnClickListener(null);
    viewSbCallOnoff = null;
    viewSbCallAddress.setOnClickListener(null);
    viewSbCallAddress = null;
    viewTvAddCall.setOnClickListener(null);
    viewTvAddCall = null;
    viewTvUserId.setOnClickListener(null);
    viewTvUserId = null;
  }
}
