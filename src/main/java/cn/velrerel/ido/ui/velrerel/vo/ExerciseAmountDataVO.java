/*
 * Holds two exercise values as Strings, metTime and metStep, through plain accessors.
 */
package cn.velrerel.ido.ui.velrerel.vo;

public class ExerciseAmountDataVO {

    //运动时间
    private String metTime;

    //运动距离
    private String metStep;

    public String getMetStep() {
        return metStep;
    }

    public void setMetStep(String metStep) {
        this.metStep = metStep;
    }

    public String getMetTime() {
        return metTime;
    }

    public void setMetTime(String metTime) {
        this.metTime = metTime;
    }

    /**
     * Prints metTime first, then metStep, each in single quotes.
     */
    @Override
    public String toString() {
        return "ExerciseAmountDataVO{" +
                "metTime='" + metTime + '\'' +
                ", metStep='" + metStep + '\'' +
                '}';
    }
}
