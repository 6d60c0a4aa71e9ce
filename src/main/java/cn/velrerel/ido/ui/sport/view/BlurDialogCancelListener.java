/*
 * On cancel, casts the stored dialog's context to BaseActivity and removes its blur overlay; the
 * callback's own argument is unused.
 */
package cn.velrerel.ido.ui.sport.view;

import android.content.DialogInterface;

import cn.velrerel.ido.base.BaseActivity;

class BlurDialogCancelListener implements DialogInterface.OnCancelListener {
    BlurDialog dialog;

    @Override
    public void onCancel(DialogInterface dialog) {
        ((BaseActivity) this.dialog.context).removeBlurOverlay();
    }
}
