/*
 * Binds CoolDfuUpdateActivity's five view fields to views in its layout and sends clicks on the
 * retry/done text and the cancel text to the activity's onClick. The constructor fills the fields,
 * and unbind clears them and detaches both click listeners. unbind may be called only once.
 */
package cn.velrerel.ido.ui.coolplay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.view.WaveLoadingView;

public class CoolDfuUpdateActivity_ViewBinding implements Unbinder {
  private CoolDfuUpdateActivity target;

  /**
   * Kept only so that unbind can remove its listener.
   */
  private View dfuClickView;

  private View dfuCancelView;

  @UiThread
  public CoolDfuUpdateActivity_ViewBinding(final CoolDfuUpdateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout mismatch fails at bind time.
    target.waveLoadingView = Utils.findRequiredViewAsType(source, R.id.dfu_wave_laod, "field 'waveLoadingView'", WaveLoadingView.class);
    target.tvDeviceState = Utils.findRequiredViewAsType(source, R.id.tv_device_state, "field 'tvDeviceState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dfu_state_clcik, "field 'tvDfuClick' and method 'onClick'");
    target.tvDfuClick = Utils.castView(view, R.id.tv_dfu_state_clcik, "field 'tvDfuClick'", TextView.class);
    dfuClickView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap does
    // not start the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dfu_state_cancel, "field 'tvDfuStateCancel' and method 'onClick'");
    target.tvDfuStateCancel = Utils.castView(view, R.id.tv_dfu_state_cancel, "field 'tvDfuStateCancel'", TextView.class);
    dfuCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoolDfuUpdateActivity target = this.target;
    // A second unbind call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waveLoadingView = null;
    target.tvDeviceState = null;
    target.tvDfuClick = null;
    target.tvDfuStateCancel = null;
    target.tvHint = null;

    dfuClickView.setOnClickListener(null);
    dfuClickView = null;
    dfuCancelView.setOnClickListener(null);
    dfuCancelView = null;
  }
}
