package com.solmeza.multi.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The 12/24-hour rules the do-not-disturb and sedentary screens show and save times by. */
public class TimeUtilsTest {

    @Test
    public void twelveHourTextAndBack() {
        assertEquals("12", TimeUtils.get12Hour(0));
        assertEquals(TimeUtils.AM, TimeUtils.get12AmPm(0));
        assertEquals("12", TimeUtils.get12Hour(12));
        assertEquals(TimeUtils.PM, TimeUtils.get12AmPm(12));
        assertEquals("01", TimeUtils.get12Hour(13));
        // every hour shown in 12-hour form is saved back as the same 24-hour hour
        for (int hour = 0; hour < 24; hour++) {
            int shown = Integer.parseInt(TimeUtils.get12Hour(hour));
            assertEquals(hour, TimeUtils.getStartHour(shown, 2, TimeUtils.get12AmPm(hour)));
        }
        // a loaded 24-hour value that was not picked again, and the 24-hour mode, stay as they are
        assertEquals(22, TimeUtils.getStartHour(22, 2, TimeUtils.PM));
        assertEquals(7, TimeUtils.getStartHour(7, 1, TimeUtils.PM));
    }
}
