/*
 * Binds the activity's view fields to layout views by id and routes clicks on the bottom button to
 * onViewClicked. The findRequired calls throw if a view is missing or has the wrong type, and the
 * error names the field. unbind reverses every assignment and detaches the click listener, and it
 * may run only once per binding.
 */
package cn.velrerel.ido.ui.devicebind.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.devicebind.view.FreezView;
import cn.velrerel.ido.ui.devicebind.view.HookOrForkView;

import de.hdodenhof.circleimageview.CircleImageView;

public class StartBindActivity_ViewBinding implements Unbinder {
  private StartBindActivity target;

  /**
   * The bottom button is kept separately so that unbind can detach its listener after the activity
   * field is cleared.
   */
  private View btBottomView;

  @UiThread
  public StartBindActivity_ViewBinding(final StartBindActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    target.freezView = Utils.findRequiredViewAsType(source, R.id.freezView, "field 'freezView'", FreezView.class);
    target.ivBindNormal = Utils.findRequiredViewAsType(source, R.id.iv_bind_normal, "field 'ivBindNormal'", CircleImageView.class);
    target.bindResultView = Utils.findRequiredViewAsType(source, R.id.bind_success_or_fail_view, "field 'bindResultView'", HookOrForkView.class);
    view = Utils.findRequiredView(source, R.id.bt_bottom, "field 'btBottom' and method 'onViewClicked'");
    target.btBottom = Utils.castView(view, R.id.bt_bottom, "field 'btBottom'", Button.class);
    btBottomView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so
    // one tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind call throw.
    this.target = null;

    target.tvTitle = null;
    target.tvRemind = null;
    target.freezView = null;
    target.ivBindNormal = null;
    target.bindResultView = null;
    target.btBottom = null;

    btBottomView.setOnClickListener(null);
    btBottomView = null;
  }
}
