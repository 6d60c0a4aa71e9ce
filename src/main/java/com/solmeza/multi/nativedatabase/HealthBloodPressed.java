package com.solmeza.multi.nativedatabase;

/**
 * Entity mapped to table "HEALTH_BLOOD_PRESSED".
 */
public class HealthBloodPressed {

    public long dId;
    public Boolean isUpload;
    public long bloodPressedDataId;
    public Integer year;
    public Integer month;
    public Integer day;
    public Integer max_bp;
    public Integer minute_offset;
    public Integer sleep_avg_bp;
    public java.util.Date date;

    public HealthBloodPressed() {
    }

    public HealthBloodPressed(long dId, Boolean isUpload, long bloodPressedDataId, Integer year, Integer month, Integer day, Integer max_bp, Integer minute_offset, Integer sleep_avg_bp, java.util.Date date) {
        this.dId = dId;
        this.isUpload = isUpload;
        this.bloodPressedDataId = bloodPressedDataId;
        this.year = year;
        this.month = month;
        this.day = day;
        this.max_bp = max_bp;
        this.minute_offset = minute_offset;
        this.sleep_avg_bp = sleep_avg_bp;
        this.date = date;
    }

    public long getDId() {
        return dId;
    }

    public void setDId(long dId) {
        this.dId = dId;
    }

    public Boolean getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(Boolean isUpload) {
        this.isUpload = isUpload;
    }

    public long getBloodPressedDataId() {
        return bloodPressedDataId;
    }

    public void setBloodPressedDataId(long bloodPressedDataId) {
        this.bloodPressedDataId = bloodPressedDataId;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public Integer getMonth() {
        return month;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public Integer getMax_bp() {
        return max_bp;
    }

    public void setMax_bp(Integer max_bp) {
        this.max_bp = max_bp;
    }

    public Integer getMinute_offset() {
        return minute_offset;
    }

    public void setMinute_offset(Integer minute_offset) {
        this.minute_offset = minute_offset;
    }

    public Integer getSleep_avg_bp() {
        return sleep_avg_bp;
    }

    public void setSleep_avg_bp(Integer sleep_avg_bp) {
        this.sleep_avg_bp = sleep_avg_bp;
    }

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

}
