/*
 * Holds a sleep summary plus a list of sleep items; the copy constructor fills the summary fields
 * from an existing healthSleep.
 */
package com.solmeza.multi.nativedatabase;

import java.util.ArrayList;

public class healthSleepAndItems extends healthSleep{
	/**
	 * Neither constructor assigns this list, so it is null until a caller sets it.
	 */
	public ArrayList<healthSleepItem> items;

	public healthSleepAndItems(){
		
	}
	/**
	 * Copies the eleven date, time and sleep-count fields only; the values behind getDId,
	 * getIsUpload, getSleepDataId and getDate are not copied and keep what the implicit super()
	 * call leaves.
	 */
	public healthSleepAndItems(healthSleep sleep){
		this.year						 = sleep.year;
		this.month                       = sleep.month                  ;
		this.day                         = sleep.day                    ;
		this.sleepEndedTimeH             = sleep. sleepEndedTimeH       ;
		this.sleepEndedTimeM             = sleep. sleepEndedTimeM       ;
		this.totalSleepMinutes           = sleep.totalSleepMinutes      ;
		this.lightSleepCount             = sleep.lightSleepCount        ;
		this.deepSleepCount              = sleep.deepSleepCount         ;
		this.awakeCount					 = sleep.awakeCount;
		this.lightSleepMinutes           = sleep.lightSleepMinutes      ;
		this.deepSleepMinutes            = sleep.deepSleepMinutes       ;
	}
}
