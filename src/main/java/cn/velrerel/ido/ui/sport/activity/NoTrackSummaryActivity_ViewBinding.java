/*
 * Handles clicks for the help icon and seven heart-rate rows of the no-track summary screen. The
 * constructor finds each view in the source view, keeps it in a field, and gives it a debouncing
 * listener that forwards to the target's single onClick, which tells the views apart by the View
 * it receives. unbind must be called at most once. It drops the target and detaches every
 * listener.
 */
package cn.velrerel.ido.ui.sport.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;

/**
 * The activity and each bound view are kept here so that unbind can remove the listeners later. No
 * view is written into the activity.
 */
public class NoTrackSummaryActivity_ViewBinding implements Unbinder {
  private NoTrackSummaryActivity target;

  private View helpView;

  private View maxHrView;

  private View minHrView;

  private View avgHrView;

  private View floatHrView;

  private View maxHrRunView;

  private View minHrRunView;

  private View floatHrRunView;

  @UiThread
  public NoTrackSummaryActivity_ViewBinding(NoTrackSummaryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the description string names the
    // onClick binding in that error, so a missing row fails at bind time instead of silently
    // losing clicks.
    view = Utils.findRequiredView(source, R.id.iv_help, "method 'onClick'");
    helpView = view;
    // The debouncing listener ignores further clicks until clicking has been re-enabled on the
    // main thread after the previous one, so a quick double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The listener captures the constructor parameter, not the field, so clicks keep reaching
        // the activity until the listener itself is removed in unbind.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_max_hr, "method 'onClick'");
    maxHrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_min_hr, "method 'onClick'");
    minHrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_avg_hr, "method 'onClick'");
    avgHrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_float_hr, "method 'onClick'");
    floatHrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_max_hr_run, "method 'onClick'");
    maxHrRunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_min_hr_run, "method 'onClick'");
    minHrRunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_float_hr_run, "method 'onClick'");
    floatHrRunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails here, because the view fields are already null and the calls below
    // would otherwise throw a NullPointerException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    // Removing each listener breaks the reference from the view to the captured activity. Nulling
    // the field then releases the view.
    helpView.setOnClickListener(null);
    helpView = null;
    maxHrView.setOnClickListener(null);
    maxHrView = null;
    minHrView.setOnClickListener(null);
    minHrView = null;
    avgHrView.setOnClickListener(null);
    avgHrView = null;
    floatHrView.setOnClickListener(null);
    floatHrView = null;
    maxHrRunView.setOnClickListener(null);
    maxHrRunView = null;
    minHrRunView.setOnClickListener(null);
    minHrRunView = null;
    floatHrRunView.setOnClickListener(null);
    floatHrRunView = null;
  }
}
