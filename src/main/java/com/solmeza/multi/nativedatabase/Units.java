/*
 * Holds one set of display-unit settings: distance, weight and temperature unit codes, an overall
 * metric or British mode, stride, language and time mode, with dId as its key. The no-argument
 * constructor derives defaults from the device locale. setModes switches distance, weight and
 * temperature together. The eight-argument constructor restores a stored row exactly as given.
 */
package com.solmeza.multi.nativedatabase;

import com.solmeza.multi.config.Constants;

import java.util.Locale;

public class Units {

    /**
     * Distance, weight and temperature codes each reuse 1 and 2, so a value only has meaning
     * together with the field it is stored in; 0 is the shared error code.
     */
    public static final int UNIT_ERROR = 0;
    public static final int UNIT_DIST_KM = 1;
    public static final int UNIT_DIST_MI = 2;
    public static final int UNIT_WEIGHT_KG = 1;
    public static final int UNIT_WEIGHT_LB = 2;
    public static final int UNIT_TEMP_C = 1;
    public static final int UNIT_TEMP_F = 2;

    public static final int BRITISH = 2;
    public static final int METRIC = 1;

    public long dId;
    public int dist;
    public int mode;
    public int weight;
    public int temp;
    public int stride;
    public int language;
    public int timeMode;
    public int strideGPSCal;
    public int strideRun;

    public Units() {
        // Only a default locale language of "zh" takes the metric branch, and any other language
        // takes the British one; weight and timeMode are not set here and keep their default 0.
        boolean is_sys_zh = Locale.getDefault().getLanguage().equals("zh");
        this.mode = is_sys_zh ? METRIC : BRITISH;
        this.stride = 75;
        this.language = is_sys_zh ? 1 : 2;
        this.temp = is_sys_zh ? Constants.TEMP_C : Constants.TEMP_F;
        this.dist = is_sys_zh ? UNIT_DIST_KM : UNIT_DIST_MI;
    }

    public Units(long id) {
        this();
        this.dId = id;
    }

    /**
     * Unlike setMode, this also rewrites dist, weight and temp; a mode other than METRIC or
     * BRITISH is stored but leaves those three fields unchanged.
     */
    public void setModes(int mode) {
        this.mode = mode;
        if (mode == METRIC) {
            this.dist = UNIT_DIST_KM;
            this.weight = UNIT_WEIGHT_KG;
            this.temp = UNIT_TEMP_C;
        } else if (mode == BRITISH) {
            this.dist = UNIT_DIST_MI;
            this.weight = UNIT_WEIGHT_LB;
            this.temp = UNIT_TEMP_F;
        }
    }

    /**
     * Does not call the no-argument constructor, so no locale defaults apply, and strideGPSCal and
     * strideRun stay 0.
     */
    public Units(long dId, int dist,int mode, int weight, int temp, int stride, int language, int timeMode) {
        this.dId = dId;
        this.dist = dist;
        this.mode = mode;
        this.weight = weight;
        this.temp = temp;
        this.stride = stride;
        this.language = language;
        this.timeMode = timeMode;
    }

    public long getDId() {
        return dId;
    }

    public void setDId(long dId) {
        this.dId = dId;
    }

    public int getDist() {
        return dist;
    }

    public void setDist(int dist) {
        this.dist = dist;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getTemp() {
        return temp;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public int getStride() {
        return stride;
    }

    public void setStride(int stride) {
        this.stride = stride;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public int getTimeMode() {
        return timeMode;
    }

    public void setTimeMode(int timeMode) {
        this.timeMode = timeMode;
    }

    @Override
    public String toString() {
        return "Units [dId=" + dId + ", dist=" + dist + ", weight=" + weight
                + ", temp=" + temp + ", stride=" + stride + ", language="
                + language + ", timeMode=" + timeMode + ", mode=" + mode + "]";
    }
}
