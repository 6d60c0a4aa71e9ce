/*
 * Lists, as yyyy-MM-dd strings, the dates from today that fall on the requested weekdays. Each
 * matching day goes through addUpcomingDate, which moves a past date forward one week and skips
 * duplicates.
 */
package cn.velrerel.ido.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CatchDate {

	static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	public static List<String> getWeekdayDates(int length, List<Integer> days) {

		ArrayList<String> strings = new ArrayList<String>();
		Calendar currentDate = Calendar.getInstance();// 获取日历
		Calendar lastDate = getCalendarOffset(currentDate, length);

		long lastTime = lastDate.getTimeInMillis();

		while (currentDate.getTimeInMillis() <= lastTime) {
			// days holds Calendar.DAY_OF_WEEK values, from Sunday 1 to Saturday 7; for example,
			// length 7 with [2] gives one Monday.
			if (days.contains((currentDate.get(Calendar.DAY_OF_WEEK)) )) {
				addUpcomingDate(currentDate, strings);
			}

			currentDate.add(Calendar.DATE, 1);
		}


		return strings;
	}

	private static void addUpcomingDate(Calendar currentDate, List<String> strings) {
		String f = dateFormat.format(currentDate.getTime());
		String curr = dateFormat.format(new Date());
		if (f.compareTo(curr) < 0) {
			// 更新为下一周的日期
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(currentDate.getTime());
			calendar.add(Calendar.DAY_OF_MONTH, 7);

			f = dateFormat.format(calendar.getTime());
		}

		if(!strings.contains(f)) {
			strings.add(f);
		}
	}

	/**
	 * offset counts the start day, so offset 7 ends six days later, and offset 0 ends the day
	 * before, which leaves the list empty.
	 */
	static Calendar getCalendarOffset(Calendar calender,int offset) {
		Calendar newCal = Calendar.getInstance();
		newCal.setTime(calender.getTime());
		newCal.add(Calendar.DAY_OF_MONTH, (offset-1));
		return newCal;
	}
}
