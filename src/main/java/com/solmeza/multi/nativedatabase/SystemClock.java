/*
 * Keeps a date, a time of day and a weekday as public ints, filled either group by group through
 * the Set methods or all at once from the device clock by getCurrentClock.
 */
package com.solmeza.multi.nativedatabase;

import java.util.Calendar;

public class SystemClock {

    public  int year ;
    public  int monuth;
    public  int day;
    public  int hour;
    public  int minute;
    public  int second;
    public int week;

    public void SetClockDate(int year , int monuth , int day){

        this.year = year ;
        this.monuth = monuth ;
        this.day = day ;
    }

    public void SetClocktime(int hour , int minute , int second){

        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public void SetClockWeek(int week){
        this.week = week;
    }


    /**
     * Reads one default-zone Calendar, so every field comes from the same instant, then overwrites
     * all fields and returns this. MONTH is zero-based, hence the +1, giving 3 for March.
     */
    public SystemClock getCurrentClock(boolean isTwentyFourHour) {
        Calendar calendar = Calendar.getInstance();
        this.year = calendar.get(Calendar.YEAR);
        this.monuth = calendar.get(Calendar.MONTH) + 1;
        this.day = calendar.get(Calendar.DAY_OF_MONTH);

        if (isTwentyFourHour) {
            this.hour = calendar.get(Calendar.HOUR_OF_DAY);
        } else
            this.hour = calendar.get(Calendar.HOUR);
        this.minute = calendar.get(Calendar.MINUTE);
        this.second = calendar.get(Calendar.SECOND);

        int tmpweek = calendar.get(Calendar.DAY_OF_WEEK);//SunDay 1--SaterDay 7
        // Renumbers weekdays as Monday 0 through Saturday 5 and Sunday 6: Monday's DAY_OF_WEEK is
        // 2, so 2 - 2 gives 0, and Sunday takes SATURDAY (7) - 1.
        if (tmpweek == Calendar.SUNDAY)
            this.week = Calendar.SATURDAY - 1;//周日
        else
            this.week = calendar.get(Calendar.DAY_OF_WEEK) - 2;
        return this;
    }


    @Override
    public String toString() {
        return "SystemClock [year=" + year + ", monuth=" + monuth + ", day="
                + day + ", hour=" + hour + ", minute=" + minute + ", second="
                + second + ", week=" + week + "]";
    }


}
