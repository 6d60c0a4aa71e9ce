/*
 * Holds two sleep durations as Strings and a list of SleepResult values.
 */
package cn.velrerel.ido.ui.velrerel.vo;

import java.util.List;

public class SleepDataVO {

    private String sleepTime;

    private String sleepDeepTime;

    /**
     * Each entry is one SleepResult constant. STATUS_NONE marks an entry with no data, so callers
     * can keep a position without a real reading.
     */
    private List<SleepResult> sleepForWeek;

    public String getSleepTime() {
        return sleepTime;
    }

    public void setSleepTime(String sleepTime) {
        this.sleepTime = sleepTime;
    }

    public String getSleepDeepTime() {
        return sleepDeepTime;
    }

    public void setSleepDeepTime(String sleepDeepTime) {
        this.sleepDeepTime = sleepDeepTime;
    }

    public List<SleepResult> getSleepForWeek() {
        return sleepForWeek;
    }

    public void setSleepForWeek(List<SleepResult> sleepForWeek) {
        this.sleepForWeek = sleepForWeek;
    }

    /**
     * The list prints through its own toString, which lists each constant's name.
     */
    @Override
    public String toString() {
        return "SleepDataVO{" +
                "sleepTime='" + sleepTime + '\'' +
                ", sleepDeepTime='" + sleepDeepTime + '\'' +
                ", sleepForWeek=" + sleepForWeek +
                '}';
    }
}
