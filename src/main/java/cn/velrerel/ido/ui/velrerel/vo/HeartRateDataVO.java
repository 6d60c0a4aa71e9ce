/*
 * Holds one heart-rate value as a String along with a list of float readings.
 */
package cn.velrerel.ido.ui.velrerel.vo;

import java.util.List;

public class HeartRateDataVO {

    //心率数值
    private String heartRate;

    /**
     * The list holds boxed Float objects and is stored by reference, so changes made through any
     * holder are visible here.
     */
    private List<Float> heartRateList;

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public List<Float> getHeartRateList() {
        return heartRateList;
    }

    public void setHeartRateList(List<Float> heartRateList) {
        this.heartRateList = heartRateList;
    }

    @Override
    public String toString() {
        return "HeartRateDataVO{" +
                "heartRate='" + heartRate + '\'' +
                ", heartRateList=" + heartRateList +
                '}';
    }
}
