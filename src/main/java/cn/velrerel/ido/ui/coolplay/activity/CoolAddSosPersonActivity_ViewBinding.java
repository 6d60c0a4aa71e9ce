/*
 * Connects CoolAddSosPersonActivity's six view fields to the views in its layout, and clears them
 * again later. The constructor finds each view by id under source, checks its type and assigns it
 * to the matching field. unbind nulls those fields and drops the reference to the activity.
 */
package cn.velrerel.ido.ui.coolplay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.velrerel.view.TitleView;

public class CoolAddSosPersonActivity_ViewBinding implements Unbinder {
    private CoolAddSosPersonActivity target;

    @UiThread
    public CoolAddSosPersonActivity_ViewBinding(CoolAddSosPersonActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is absent or the view has a
        // different type, so the layout must contain all six ids.
        target.etAddName = Utils.findRequiredViewAsType(source, R.id.et_add_name, "field 'etAddName'", EditText.class);
        target.etAddPhone = Utils.findRequiredViewAsType(source, R.id.et_add_phone, "field 'etAddPhone'", EditText.class);
        target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_cool_sos_add, "field 'titleView'", TitleView.class);
        target.llAddSos = Utils.findRequiredViewAsType(source, R.id.ll_add_sos, "field 'llAddSos'", LinearLayout.class);
        target.llRealName = Utils.findRequiredViewAsType(source, R.id.ll_real_name, "field 'llRealName'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoolAddSosPersonActivity target = this.target;
        // A second call throws because the first call nulled target, so unbind can run only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released even while the activity object is still
        // referenced.
        target.etAddName = null;
        target.etAddPhone = null;
        target.etRealName = null;
        target.titleView = null;
        target.llAddSos = null;
        target.llRealName = null;
    }
}
