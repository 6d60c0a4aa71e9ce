/*
 * Closes the dialog held in its dialog field whenever the clicked view fires.
 */
package cn.velrerel.ido.util;

import android.app.Dialog;
import android.view.View;

final class DialogUtilClosure26 implements View.OnClickListener {
    Dialog dialog;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
