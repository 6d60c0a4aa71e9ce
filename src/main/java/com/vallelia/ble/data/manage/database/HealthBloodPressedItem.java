package com.vallelia.ble.data.manage.database;

/**
 * 血压的分段数据
 * Entity mapped to table "HEALTH_BLOOD_PRESSED_ITEM".
 */
public class HealthBloodPressedItem {

    private Long bloodPressedItemId;
    private long dId;
    private java.util.Date date;
    private int year;
    private int month;
    private int day;
    private int offset;
    private int dias_blood;
    private int sys_blood;

    public HealthBloodPressedItem() {
    }

    public HealthBloodPressedItem(Long bloodPressedItemId, long dId, java.util.Date date, int year, int month, int day, int offset, int dias_blood, int sys_blood) {
        this.bloodPressedItemId = bloodPressedItemId;
        this.dId = dId;
        this.date = date;
        this.year = year;
        this.month = month;
        this.day = day;
        this.offset = offset;
        this.dias_blood = dias_blood;
        this.sys_blood = sys_blood;
    }

    public Long getBloodPressedItemId() {
        return this.bloodPressedItemId;
    }

    public void setBloodPressedItemId(Long bloodPressedItemId) {
        this.bloodPressedItemId = bloodPressedItemId;
    }

    public long getDId() {
        return this.dId;
    }

    public void setDId(long dId) {
        this.dId = dId;
    }

    public java.util.Date getDate() {
        return this.date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public int getYear() {
        return this.year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return this.month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return this.day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getOffset() {
        return this.offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getDias_blood() {
        return this.dias_blood;
    }

    public void setDias_blood(int dias_blood) {
        this.dias_blood = dias_blood;
    }

    public int getSys_blood() {
        return this.sys_blood;
    }

    public void setSys_blood(int sys_blood) {
        this.sys_blood = sys_blood;
    }

}
