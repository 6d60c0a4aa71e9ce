/*
 * On dismiss, casts the context of the dialog held in the field to BaseActivity and removes the
 * blur overlay; the passed argument is ignored.
 */
package cn.velrerel.ido.ui.sport.view;

import android.content.DialogInterface;

import cn.velrerel.ido.base.BaseActivity;

class BlurDialogDismissListener implements DialogInterface.OnDismissListener {
    BlurDialog dialog;

    @Override
    public void onDismiss(DialogInterface dialog) {
        ((BaseActivity) this.dialog.context).removeBlurOverlay();
    }
}
