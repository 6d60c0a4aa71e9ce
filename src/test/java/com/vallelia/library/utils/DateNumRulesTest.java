package com.vallelia.library.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

/** The date and number rules the calendar, alarm and sport screens rest on. */
public class DateNumRulesTest {

    @Test
    public void monthAndDayBoundaries() {
        // the plan calendar lists days 1..getDaysInMonth(year, month) with a 1-based month
        assertEquals(29, DateUtil.getDaysInMonth(2024, 2));
        assertEquals(28, DateUtil.getDaysInMonth(2023, 2));
        assertEquals(31, DateUtil.getDaysInMonth(2026, 12));
        // records around a date cross month and year ends
        assertEquals("2024-02-29", DateUtil.getBeforeDate("2024-03-01"));
        assertEquals("2027-01-01", DateUtil.getAfterDate("2026-12-31"));
        // weekday index: 0 = Sunday
        assertEquals(0, DateUtil.getWeekdayOfDate("2026-12-06"));
        assertEquals(6, DateUtil.getWeekdayOfDate("2026-12-12"));
        Calendar c = Calendar.getInstance();
        c.set(2026, Calendar.JANUARY, 31, 23, 59);
        assertEquals(1, DateUtil.getMonth(c.getTimeInMillis()));
        assertEquals(31, DateUtil.getDay(c.getTimeInMillis()));
    }

    @Test
    public void onceAlarmMovesToTomorrowOnlyWhenItsTimeHasPassed() {
        Calendar now = Calendar.getInstance();
        Calendar past = (Calendar) now.clone();
        past.add(Calendar.MINUTE, -2);
        Calendar future = (Calendar) now.clone();
        future.add(Calendar.MINUTE, 2);
        assertTrue(DateUtil.isTimeInRange(past.get(Calendar.YEAR), past.get(Calendar.MONTH) + 1,
                past.get(Calendar.DATE), past.get(Calendar.HOUR_OF_DAY), past.get(Calendar.MINUTE)));
        assertFalse(DateUtil.isTimeInRange(future.get(Calendar.YEAR), future.get(Calendar.MONTH) + 1,
                future.get(Calendar.DATE), future.get(Calendar.HOUR_OF_DAY), future.get(Calendar.MINUTE)));
    }

    @Test
    public void numberParsingFallsBackToZero() {
        assertEquals(0, NumUtil.toInteger("12a").intValue());
        assertEquals(0, NumUtil.parseInt(null).intValue());
        assertEquals(42, NumUtil.toInt("42").intValue());
        assertEquals(1.5f, NumUtil.parseDecimal("1,5"), 0f);
        assertEquals(0f, NumUtil.toFloat(""), 0f);
    }

    @Test
    public void twoDecimalsRoundToTheNearest() {
        // the day's distance in km: 290 m
        assertEquals("0.29", NumUtil.formatTwoDecimals(290 / 1000.0));
    }
}
