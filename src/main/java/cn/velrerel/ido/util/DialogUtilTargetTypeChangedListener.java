/*
 * When the type wheel changes, refills the wheel field with the distance options for item 0, or
 * the time options for any other item. It then preselects item 1 or item 0. Both wheel and context
 * must be set before the first change.
 */
package cn.velrerel.ido.util;

import android.content.Context;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.view.wheel.ArrayWheelAdapter;
import cn.velrerel.ido.ui.view.wheel.OnWheelChangedListener;
import cn.velrerel.ido.ui.view.wheel.WheelView;

final class DialogUtilTargetTypeChangedListener implements OnWheelChangedListener {

		WheelView wheel;
		Context context;

		@Override
		public void onChanged(WheelView wheelView, int oldValue, int newValue) {
			if (newValue == 0) {
				//距离
				String[] distance_item = context.getResources().getStringArray(R.array.distance_chose);
				wheel.setAdapter(new ArrayWheelAdapter<String>(distance_item, 25));

				//设置新的当前选项
				wheel.setCurrentItem(1);
			} else {
				//时间
				String[] distance_item = context.getResources().getStringArray(R.array.time_chose);
				wheel.setAdapter(new ArrayWheelAdapter<String>(distance_item, 25));

				//设置新的当前选项
				wheel.setCurrentItem(0);
			}
		}
	}
