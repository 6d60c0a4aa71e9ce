package com.solmeza.multi.nativedatabase;

import java.util.Date;

/*
**BaseHelper is a tool class,it help to get day start Date or day end Date
**
*/
public class BaseHelper {
	
	public BaseHelper(){}
	
	public Date getDayStartDate(int year,int month,int day){
		
		// With this deprecated Date constructor, year counts from 1900 and month is zero-based, in
		// local time.
		return new  Date(year,month, day, 0, 0,0);
		
	}
	
	public Date getDayEndDate(int year,int month,int day){
		
		return new  Date(year,month, day, 23, 59,59);
		
	}

}
