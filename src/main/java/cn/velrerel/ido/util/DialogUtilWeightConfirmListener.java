/*
 * On confirm, reports the first wheel's index plus 5 and the second wheel's raw index, so indexes
 * 60 and 3 give 65 and 3, then dismisses.
 */
package cn.velrerel.ido.util;

import android.app.Dialog;
import android.view.View;

import cn.velrerel.ido.ui.view.wheel.WheelView;

final class DialogUtilWeightConfirmListener implements View.OnClickListener {

		WheelView firs;
		WheelView secd;
		Dialog dialog;
		DialogUtil.OnWeightSelectListener lis;

		@Override
		public void onClick(View view) {
			if (lis != null) {
				int first = 5 + firs.getCurrentItem();
				int second = 0 + secd.getCurrentItem();
				lis.onSelected(first, second);
			}

			dialog.dismiss();
		}
	}
