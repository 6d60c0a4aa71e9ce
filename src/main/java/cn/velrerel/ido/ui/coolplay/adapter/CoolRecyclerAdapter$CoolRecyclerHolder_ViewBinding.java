/*
 * Fills the icon field and the two text fields of a device function row holder from its row view,
 * and clears them in unbind. CoolRecyclerHolder's constructor runs this through ButterKnife.bind.
 * A missing id or a wrong view type raises an exception at bind time, and a second unbind throws
 * IllegalStateException because the first call drops the target.
 */
package cn.velrerel.ido.ui.coolplay.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;

public class CoolRecyclerAdapter$CoolRecyclerHolder_ViewBinding implements Unbinder {
  private CoolRecyclerAdapter.CoolRecyclerHolder target;

  @UiThread
  public CoolRecyclerAdapter$CoolRecyclerHolder_ViewBinding(CoolRecyclerAdapter.CoolRecyclerHolder target,
      View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_item_type, "field 'ivHeader'", ImageView.class);
    target.tvMindle = Utils.findRequiredViewAsType(source, R.id.tv_item_type, "field 'tvMindle'", TextView.class);
    target.tvLast = Utils.findRequiredViewAsType(source, R.id.tv_item_show, "field 'tvLast'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoolRecyclerAdapter.CoolRecyclerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvMindle = null;
    target.tvLast = null;
  }
}
