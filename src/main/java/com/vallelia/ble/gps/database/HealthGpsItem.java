package com.vallelia.ble.gps.database;

/**
 * GPS 点, date 为开始时间 (毫秒)
 * Entity mapped to table "HEALTH_GPS_ITEM".
 */
public class HealthGpsItem {

    private Long healthGpsItemId;
    private long dId;
    private long date;

    public HealthGpsItem() {
    }

    public HealthGpsItem(Long healthGpsItemId, long dId, long date) {
        this.healthGpsItemId = healthGpsItemId;
        this.dId = dId;
        this.date = date;
    }

    public Long getHealthGpsItemId() {
        return this.healthGpsItemId;
    }

    public void setHealthGpsItemId(Long healthGpsItemId) {
        this.healthGpsItemId = healthGpsItemId;
    }

    public long getDId() {
        return this.dId;
    }

    public void setDId(long dId) {
        this.dId = dId;
    }

    public long getDate() {
        return this.date;
    }

    public void setDate(long date) {
        this.date = date;
    }

}
