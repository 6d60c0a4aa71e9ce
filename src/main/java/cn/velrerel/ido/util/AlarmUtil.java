/*
 * Checks whether a given minute has already passed, and loads the alarm type labels from the
 * alarmType string array resource.
 */
package cn.velrerel.ido.util;

import android.app.Activity;

import cn.velrerel.ido.R;

public class AlarmUtil {

	/**
	 * 指定时间是否已经过去(不晚于现在)
	 */
	public static boolean isTimePassed(int year, int month, int day, int hour, int minute) {
		java.util.Calendar calendar = java.util.Calendar.getInstance();
		calendar.clear();
		// The month arrives 1-based while Calendar months are 0-based. clear() leaves seconds and
		// milliseconds at zero, so the time compared is the start of that minute.
		calendar.set(year, month - 1, day, hour, minute);
		return calendar.getTimeInMillis() <= System.currentTimeMillis();
	}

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
