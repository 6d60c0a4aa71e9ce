/*
 * Binds CoolDiaPlatActivtiy's title and grid fields and forwards clicks on the back icon and the
 * sync text to onViewClicked. The two clickable views are held so unbind can detach their
 * listeners. unbind then clears the target's fields and throws if it is called again.
 */
package cn.velrerel.ido.ui.coolplay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.velrerel.view.TitleView;

public class CoolDiaPlatActivtiy_ViewBinding implements Unbinder {
  private CoolDiaPlatActivtiy target;

  private View backView;

  private View syncView;

  @UiThread
  public CoolDiaPlatActivtiy_ViewBinding(final CoolDiaPlatActivtiy target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_cool_dia_set, "field 'tvTitle'", TitleView.class);
    target.recyclerViewDiaPlate = Utils.findRequiredViewAsType(source, R.id.rv_plante, "field 'recyclerViewDiaPlate'", RecyclerView.class);
    // Only the click method needs this view, so it is not stored on the target; it is kept here
    // just for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sysn, "method 'onViewClicked'");
    syncView = view;
    // Debouncing drops taps that come in quick succession, so a rapid double tap on sync does not
    // send the face twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoolDiaPlatActivtiy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerViewDiaPlate = null;

    backView.setOnClickListener(null);
    backView = null;
    syncView.setOnClickListener(null);
    syncView = null;
  }
}
