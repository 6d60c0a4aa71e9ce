package com.solmeza.multi.nativedatabase;

/**
 * Entity mapped to table "HEALTH_BLOOD_PRESSED_ITEM_AVG".
 */
public class HealthBloodPressedItemAvg {

    public long healthBloodPressedItemAvgId;
    public Integer dias_blood_avg;
    public Integer sys_blood_avg;
    public java.util.Date date;

    public HealthBloodPressedItemAvg() {
    }

    public HealthBloodPressedItemAvg(long healthBloodPressedItemAvgId, Integer dias_blood_avg, Integer sys_blood_avg, java.util.Date date) {
        this.healthBloodPressedItemAvgId = healthBloodPressedItemAvgId;
        this.dias_blood_avg = dias_blood_avg;
        this.sys_blood_avg = sys_blood_avg;
        this.date = date;
    }

    public long getHealthBloodPressedItemAvgId() {
        return healthBloodPressedItemAvgId;
    }

    public void setHealthBloodPressedItemAvgId(long healthBloodPressedItemAvgId) {
        this.healthBloodPressedItemAvgId = healthBloodPressedItemAvgId;
    }

    public Integer getDias_blood_avg() {
        return dias_blood_avg;
    }

    public void setDias_blood_avg(Integer dias_blood_avg) {
        this.dias_blood_avg = dias_blood_avg;
    }

    public Integer getSys_blood_avg() {
        return sys_blood_avg;
    }

    public void setSys_blood_avg(Integer sys_blood_avg) {
        this.sys_blood_avg = sys_blood_avg;
    }

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

}
