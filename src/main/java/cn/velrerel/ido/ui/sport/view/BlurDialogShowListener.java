/*
 * On show, casts the stored dialog's context to BaseActivity and adds the blur overlay; the
 * callback's own argument is unused.
 */
package cn.velrerel.ido.ui.sport.view;

import android.content.DialogInterface;

import cn.velrerel.ido.base.BaseActivity;

class BlurDialogShowListener implements DialogInterface.OnShowListener {
    BlurDialog dialog;


    @Override
    public void onShow(DialogInterface dialog) {
        ((BaseActivity) this.dialog.context).addBlurOverlay();
    }
}
