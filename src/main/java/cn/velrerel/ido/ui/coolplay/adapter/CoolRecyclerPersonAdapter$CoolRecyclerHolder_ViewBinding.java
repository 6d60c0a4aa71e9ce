/*
 * Connects a person-row holder to its name and phone text views. The constructor finds them in the
 * row view and stores them in the holder, and unbind clears them.
 */
package cn.velrerel.ido.ui.coolplay.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;

public class CoolRecyclerPersonAdapter$CoolRecyclerHolder_ViewBinding implements Unbinder {
  private CoolRecyclerPersonAdapter.CoolRecyclerHolder target;

  @UiThread
  public CoolRecyclerPersonAdapter$CoolRecyclerHolder_ViewBinding(CoolRecyclerPersonAdapter.CoolRecyclerHolder target,
      View source) {
    this.target = target;

    // The quoted field name only appears in the error raised when the id is absent or names a view
    // of another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoolRecyclerPersonAdapter.CoolRecyclerHolder target = this.target;
    // Unbind works only once; a second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
  }
}
