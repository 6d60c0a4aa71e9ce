/*
 * Bundles one set of workout figures: distance as an int, plus time, average and current pace,
 * average and current speed, and current heart rate as strings.
 */
package cn.velrerel.ido.ui.sport.entity;

public class SportVoiceEvents {

    private int distance;//运动距离
    private String time;
    private String avgPace;//平均配速
    private String currentPace;//当前配速
    private String avgSpeed;//平均速度
    private String currenrSpeed;//当前速度
    private String currentHr;//当前心率

    /**
     * Parameter order matches the field order. Most parameters are Strings, so swapped arguments
     * still compile and land in the wrong fields.
     */
    public void setAll(int distance, String time, String avgPace, String currentPace, String avgSpeed, String currenrSpeed, String currentHr) {
        this.distance = distance;
        this.time = time;
        this.avgPace = avgPace;
        this.currentPace = currentPace;
        this.avgSpeed = avgSpeed;
        this.currenrSpeed = currenrSpeed;
        this.currentHr = currentHr;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAvgPace() {
        return avgPace;
    }

    public void setAvgPace(String avgPace) {
        this.avgPace = avgPace;
    }

    public String getCurrentPace() {
        return currentPace;
    }

    public void setCurrentPace(String currentPace) {
        this.currentPace = currentPace;
    }

    public String getAvgSpeed() {
        return avgSpeed;
    }

    public void setAvgSpeed(String avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public String getCurrenrSpeed() {
        return currenrSpeed;
    }

    public void setCurrenrSpeed(String currenrSpeed) {
        this.currenrSpeed = currenrSpeed;
    }

    public String getCurrentHr() {
        return currentHr;
    }

    public void setCurrentHr(String currentHr) {
        this.currentHr = currentHr;
    }
}
