/*
 * Dismisses the dialog first, then calls onLoginSuccess on lis; both fields must be set before any
 * click.
 */
package cn.velrerel.ido.util;

import android.app.Dialog;
import android.view.View;

final class DialogUtilSocietyLoginSuccessListener implements View.OnClickListener {
    DialogUtil.SocietyLoginListerer lis;
    Dialog dialog;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        lis.onLoginSuccess();
    }
}
