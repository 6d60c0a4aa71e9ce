/*
 * Calls the optional listener's onCancel first, then dismisses the dialog, which must be set.
 */
package cn.velrerel.ido.util;

import android.app.Dialog;
import android.view.View;

final class DialogUtilRemindCancelListener implements View.OnClickListener {

		Dialog dialog;
		DialogUtil.OnConfirmOrCancelListener lis;

		@Override
		public void onClick(View view) {
			if (lis != null) {
				lis.onCancel();
			}
			dialog.dismiss();
		}
	}
