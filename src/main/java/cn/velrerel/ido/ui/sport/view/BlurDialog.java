/*
 * Abstract base for dialogs in the shared dialog style. The constructor stores the context and
 * sets the given layout. It makes the dialog cancelable, then runs initView before initData.
 */
package cn.velrerel.ido.ui.sport.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;

import cn.velrerel.ido.R;

public abstract class BlurDialog extends Dialog {

    protected Context context;

    public BlurDialog(@NonNull Context context, @LayoutRes int resLayout) {
        super(context, R.style.dialog);
        this.context = context;
        setContentView(resLayout);
        setCancelable(true);
        // Both hooks run inside this constructor, before any subclass field initializers, so they
        // cannot rely on subclass fields being set yet.
        initView();
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();

}
