package cn.velrerel.ido.util;

import android.app.Activity;

import cn.velrerel.ido.R;

public class AlarmUtil {

	/**
	 * 添加智能提醒类目
	 * 
	 * */
	public static String[] getAlarmTypes(Activity context) {
		String[] alarmType;
		String Types[] = loadAlarmTypes(context);
		alarmType = new String[Types.length];
		for (int j = 0; j < Types.length; j++) {
			alarmType[j] = Types[j];
		}
		return alarmType;
	}

	public static String[] loadAlarmTypes(Activity context) {
		String[] alarmType;
		alarmType = context.getResources().getStringArray(R.array.alarmType);
		return alarmType;

	}
}
