/*
 * Plain holder for one heart-rate record, with every field kept as a String, the upload flag and
 * the reading itself included.
 */
package com.garmevio.odmframework.domain;

public class SportHeartRateDomain {
	//日期id
	private String dateId;
	//用户id
	private String userId;
	//设备id
	private String deviceId;
	//心率id
	private String heart_id;
	//产生的实际时间
	private String  currentTime;
	//是否已经上传
	private String isUpload;
	//偏移时间转换时间
	private String offsetMinute;
	//心率值
	private String HeartRaveValue;

	/**
	 * The field name starts with a capital letter, so the setter assigns it without this., and the
	 * DAO maps it to a column of the same name.
	 */
	public String getHeartRaveValue() {
		return HeartRaveValue;
	}

	public void setHeartRaveValue(String heartRaveValue) {
		HeartRaveValue = heartRaveValue;
	}

	public String getOffsetMinute() {
		return offsetMinute;
	}

	public void setOffsetMinute(String offsetMinute) {
		this.offsetMinute = offsetMinute;
	}

	public String getIsUpload() {
		return isUpload;
	}

	public void setIsUpload(String isUpload) {
		this.isUpload = isUpload;
	}

	public String getCurrentTime() {
		return currentTime;
	}

	public void setCurrentTime(String currentTime) {
		this.currentTime = currentTime;
	}

	public String getHeart_id() {
		return heart_id;
	}

	public void setHeart_id(String heart_id) {
		this.heart_id = heart_id;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getDateId() {
		return dateId;
	}

	public void setDateId(String dateId) {
		this.dateId = dateId;
	}

	/**
	 * Parameter order matches the DAO's column order, which readEntity relies on when it builds an
	 * entity from a cursor row.
	 */
	public SportHeartRateDomain(String dateId, String userId, String deviceId, String heart_id, String currentTime, String isUpload, String offsetMinute, String heartRaveValue) {
		this.dateId = dateId;
		this.userId = userId;
		this.deviceId = deviceId;
		this.heart_id = heart_id;
		this.currentTime = currentTime;
		this.isUpload = isUpload;
		this.offsetMinute = offsetMinute;
		HeartRaveValue = heartRaveValue;
	}

	/**
	 * Leaves every field null; the in-place readEntity in the DAO can then fill such an object
	 * through the setters.
	 */
	public SportHeartRateDomain() {
	}
}
