/*
 * Serializes device record lists into bracketed strings in which each record is a brace-wrapped,
 * comma-separated group of its field values in a fixed order, without field names. A null or empty
 * list yields the empty string instead of "[]".
 */
package com.garmevio.odmframework.util;

import com.garmevio.odmframework.device.bean.GpsBean;
import com.garmevio.odmframework.device.bean.HeartRateItemBean;
import com.garmevio.odmframework.device.bean.SleepItemBean;
import com.garmevio.odmframework.device.bean.StepItemBean;

import java.util.List;

public class TransGsonUtil {

	public static String getHeartRateItemBeanJsonArray(List<HeartRateItemBean> list){
		String arrayStr = "";

		if(null!=list && list.size()>0){
			StringBuilder builder=new StringBuilder("[");
			for (int i = 0; i < list.size(); i++) {

				HeartRateItemBean bean=list.get(i);
				// Every group ends with a comma, so the deleteCharAt below removes only the last
				// one; the list is non-empty here, so there is always one to remove.
				builder.append("{"+bean.getOffset()+","+bean.getValue()+"},");
			}
			builder.deleteCharAt(builder.length()-1);
			arrayStr=builder.append("]").toString();
		}
		//[{810,56},{990,56},{1080,56}]
		return arrayStr;
		
	}

	public static String getSleepItemBeanJsonArray(List<SleepItemBean> list){

		String arrayStr = "";
		if (null!=list && list.size()>0){
			StringBuilder builder=new StringBuilder("[");
			for (int i = 0; i < list.size(); i++) {
				SleepItemBean bean=list.get(i);
				// Same layout as the heart-rate method, with the sleep status in place of the
				// value: {offset,status}.
				builder.append("{"+bean.getOffset()+","+bean.getStatus()+"},");
			}
			builder.deleteCharAt(builder.length()-1);
			arrayStr=builder.append("]").toString();
		}
		//[{810,56},{990,56},{1080,56}]
		return arrayStr;

	}
	
	public static String getStepItemBeanJsonArray(List<StepItemBean> list){
		String arrayStr = "";

		if (null !=list && list.size()>0){

			StringBuilder builder=new StringBuilder("[");
			for (int i = 0; i < list.size(); i++) {

				StepItemBean bean=list.get(i);
				// Four values per step record, in the order id, calories, steps, distances.
				builder.append("{"+bean.getId()+","+bean.getCalories()+","+bean.getSteps()+","+bean.getDistances()+"},");
			}
			builder.deleteCharAt(builder.length()-1);
			arrayStr=builder.append("]").toString();
		}
		return arrayStr;

	}
	
	public static String getTrainJsonArray(List<GpsBean> list){
		String arrayStr = "";
		
		if (null!=list && list.size()>0){

			StringBuilder builder=new StringBuilder("[");
			for (int i = 0; i < list.size(); i++) {

				GpsBean bean=list.get(i);
				// Longitude comes before latitude here, followed by the time, unlike the
				// time-first rows built by latLngToArray.
				builder.append("{"+bean.getLongitude()+","+bean.getLatitude()+","+bean.getTime()+"},");
			}
			builder.deleteCharAt(builder.length()-1);
			arrayStr=builder.append("]").toString();
		}
		return arrayStr;
	}
	
}
