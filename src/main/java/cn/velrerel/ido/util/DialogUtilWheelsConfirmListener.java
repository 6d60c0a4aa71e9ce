/*
 * On confirm, passes both wheels' raw indexes to the optional listener, so 2 and 7 stay 2 and 7,
 * then dismisses the dialog.
 */
package cn.velrerel.ido.util;

import android.app.Dialog;
import android.view.View;

import cn.velrerel.ido.ui.view.wheel.WheelView;

final class DialogUtilWheelsConfirmListener implements View.OnClickListener {

		WheelView firs;
		WheelView secd;
		Dialog dialog;
		DialogUtil.OnWeightSelectListener lis;

		@Override
		public void onClick(View view) {
			if (lis != null) {
				int first = firs.getCurrentItem();
				int second = secd.getCurrentItem();
				lis.onSelected(first, second);
			}

			dialog.dismiss();
		}
	}
