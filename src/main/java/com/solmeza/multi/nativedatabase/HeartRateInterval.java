/*
 * Holds a heart-rate zone record keyed by dId: three thresholds, a maximum value, and a public
 * userMaxHR. HeartRateIntervalDao stores dId and the four threshold fields through these getters,
 * setters and the five-argument constructor.
 */
package com.solmeza.multi.nativedatabase;

/**
 * 心率区间：燃脂阀值、有氧阀值、无氧阀值及最大值
 */
public class HeartRateInterval {
    /**
     * This is the primary key in HeartRateIntervalDao, which sets it to the SQLite rowId after an
     * insert.
     */
    private long dId;
    /**
     * 燃脂阀值
     */
    private int burnFatThreshold;
    /**
     * 有氧阀值
     */
    private int aerobicThreshold;
    /**
     * 无氧阀值
     */
    private int limintThreshold;
    /**
     * 最大值
     */
    private int maxValue;
    
    /**
     * Not one of HeartRateIntervalDao's columns, so it is never saved, and it stays 0 on entities
     * loaded from the database.
     */
    public int userMaxHR;

    public HeartRateInterval() {
    }

    /**
     * Leaves all four threshold values at 0.
     */
    public HeartRateInterval(long dId) {
        this.dId = dId;
    }

    public HeartRateInterval(long dId, int burnFatThreshold, int aerobicThreshold, int limintThreshold, int maxValue) {
        super();
        this.dId = dId;
        this.burnFatThreshold = burnFatThreshold;
        this.aerobicThreshold = aerobicThreshold;
        this.limintThreshold = limintThreshold;
        this.maxValue = maxValue;
    }

    public long getDId() {
        return dId;
    }

    public void setDId(long dId) {
        this.dId = dId;
    }

    public int getBurnFatThreshold() {
        return burnFatThreshold;
    }

    public void setBurnFatThreshold(int burnFatThreshold) {
        this.burnFatThreshold = burnFatThreshold;
    }

    public int getAerobicThreshold() {
        return aerobicThreshold;
    }

    public void setAerobicThreshold(int aerobicThreshold) {
        this.aerobicThreshold = aerobicThreshold;
    }

    public int getLimintThreshold() {
        return limintThreshold;
    }

    public void setLimintThreshold(int limintThreshold) {
        this.limintThreshold = limintThreshold;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public String toString() {
        return "HeartRateInterval [dId=" + dId + ", burnFatThreshold=" + burnFatThreshold + ", aerobicThreshold="
                + aerobicThreshold + ", limintThreshold=" + limintThreshold + ", maxValue=" + maxValue + "]";
    }
    
    
}
