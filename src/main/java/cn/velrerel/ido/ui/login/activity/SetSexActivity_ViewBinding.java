/*
 * Binds SetSexActivity's list and arrow views. The constructor finds them by id in the root view,
 * stores them in the activity's fields, and forwards debounced arrow clicks to onViewClicked.
 * unbind clears both fields and the arrow listener, and throws IllegalStateException if the
 * bindings were already cleared.
 */
package cn.velrerel.ido.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.view.speedrecyclerview.SpeedRecyclerView;

public class SetSexActivity_ViewBinding implements Unbinder {
    private SetSexActivity target;

    private View clickView;

    @UiThread
    public SetSexActivity_ViewBinding(SetSexActivity target, View source) {
        this.target = target;

        target.sexRecyclerview = Utils.findRequiredViewAsType(source, R.id.sex_recyclerview, "field 'sexRecyclerview'", SpeedRecyclerView.class);
        // A single lookup feeds both the imgArrow field and the click binding. The view is kept in
        // clickView so that unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.img_arrow, "field 'imgArrow' and method 'onViewClicked'");
        target.imgArrow = Utils.castView(view, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
        clickView = view;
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
        SetSexActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sexRecyclerview = null;
        target.imgArrow = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
