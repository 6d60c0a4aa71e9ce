package cn.velrerel.ido.util;

import android.app.Dialog;
import android.view.View;

/**
 * 关闭dialog
 */
final class ShareUtilsClosure4 implements View.OnClickListener {
    Dialog dialog;

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
    }
}
