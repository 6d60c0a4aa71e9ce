/*
 * Holds one heart-rate sample as a serializable bean: an id, an upload flag, a minute offset, the
 * value kept in HeartRaveValue, and a date. HealthHeartRateItemDao reads and writes every field
 * through these getters, setters and the five-argument constructor, so their names and types must
 * stay in step with that DAO.
 */
package com.solmeza.multi.nativedatabase;

import java.io.Serializable;
import java.util.Date;

public class HealthHeartRateItem implements Serializable{

	/**
	 * Fixed at 1, so serialized instances stay readable for as long as this value is left
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;
	private long rateDataId;
	private boolean isUpload;
	private int offsetMinute;
	private int HeartRaveValue;
	/**
	 * Left null by the no-arg constructor. HealthHeartRateItemDao.bindValues calls getTime on it,
	 * so it must be set before the item is saved.
	 */
	private Date date;
	
	
	public HealthHeartRateItem() {
	}
	public HealthHeartRateItem(long rateDataId, boolean isUpload,
			int offsetMinute, int heartRaveValue, Date date) {
		this.rateDataId = rateDataId;
		this.isUpload = isUpload;
		this.offsetMinute = offsetMinute;
		this.HeartRaveValue = heartRaveValue;
		this.date = date;
	}

	public long getRateDataId() {
		return rateDataId;
	}

	public void setRateDataId(long rateDataId) {
		this.rateDataId = rateDataId;
	}

	public boolean getIsUpload() {
		return isUpload;
	}

	public void setIsUpload(boolean isUpload) {
		this.isUpload = isUpload;
	}

	public int getOffsetMinute() {
		return offsetMinute;
	}

	public void setOffsetMinute(int offsetMinute) {
		this.offsetMinute = offsetMinute;
	}

	public int getHeartRaveValue() {
		return HeartRaveValue;
	}

	public void setHeartRaveValue(int heartRaveValue) {
		this.HeartRaveValue = heartRaveValue;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}
	@Override
	public String toString() {
		return "HealthHeartRateItem [rateDataId=" + rateDataId + ", isUpload="
				+ isUpload + ", offsetMinute=" + offsetMinute
				+ ", HeartRaveValue=" + HeartRaveValue + ", date=" + date + "]";
	}
	
	
}
