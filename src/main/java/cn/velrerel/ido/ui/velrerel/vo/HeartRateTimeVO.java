/*
 * Pairs a long hrTime with one float heartRate reading, with plain accessors and no checks.
 */
package cn.velrerel.ido.ui.velrerel.vo;

public class HeartRateTimeVO {

    private long hrTime;

    private float heartRate;

    public long getHrTime() {
        return hrTime;
    }

    public void setHrTime(long hrTime) {
        this.hrTime = hrTime;
    }

    public float getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(float heartRate) {
        this.heartRate = heartRate;
    }
}
