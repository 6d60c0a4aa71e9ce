/*
 * Fills the four view fields of a dial item holder from its row view, and clears them again in
 * unbind. CoolRecyclerHolder's constructor runs this through ButterKnife.bind once for each holder
 * created. Each id must exist with the stated view type or an exception is thrown, and a second
 * unbind throws IllegalStateException because the first one clears the target.
 */
package cn.velrerel.ido.ui.coolplay.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;

public class CoolDiaplateAdapter$CoolRecyclerHolder_ViewBinding implements Unbinder {
  private CoolDiaplateAdapter.CoolRecyclerHolder target;

  @UiThread
  public CoolDiaplateAdapter$CoolRecyclerHolder_ViewBinding(CoolDiaplateAdapter.CoolRecyclerHolder target,
      View source) {
    this.target = target;

    // The quoted field description is used only in the exception message when a lookup fails.
    target.ivDiaPlate = Utils.findRequiredViewAsType(source, R.id.iv_dia_plate, "field 'ivDiaPlate'", ImageView.class);
    target.tvDiaPlate = Utils.findRequiredViewAsType(source, R.id.tv_dia_plate, "field 'tvDiaPlate'", TextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    target.flItemLayout = Utils.findRequiredViewAsType(source, R.id.fl_item_layout, "field 'flItemLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoolDiaplateAdapter.CoolRecyclerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDiaPlate = null;
    target.tvDiaPlate = null;
    target.ivSelected = null;
    target.flItemLayout = null;
  }
}
