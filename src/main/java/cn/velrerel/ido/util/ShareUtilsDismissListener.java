/*
 * Click listener that dismisses the dialog held in its package-visible field; the field must be
 * set before any click.
 */
package cn.velrerel.ido.util;

import android.app.Dialog;
import android.view.View;

/**
 * 关闭dialog
 */
final class ShareUtilsDismissListener implements View.OnClickListener {
    Dialog dialog;

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
    }
}
