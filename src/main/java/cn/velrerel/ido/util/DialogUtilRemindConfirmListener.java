/*
 * Calls the optional listener's onConfirm first, then dismisses the dialog, which must be set.
 */
package cn.velrerel.ido.util;

import android.app.Dialog;
import android.view.View;

final class DialogUtilRemindConfirmListener implements View.OnClickListener {

		Dialog dialog;
		DialogUtil.OnConfirmOrCancelListener lis;

		@Override
		public void onClick(View view) {
			if (lis != null) {
				lis.onConfirm();
			}
			dialog.dismiss();
		}
	}
