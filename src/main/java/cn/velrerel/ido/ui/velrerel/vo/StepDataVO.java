/*
 * Holds today's step count and the remaining steps as Strings, plus a list of Float step values.
 */
package cn.velrerel.ido.ui.velrerel.vo;

import java.util.List;

public class StepDataVO {

    private String stepToday;

    private String stepRemain;

    /**
     * Boxed Floats, stored by reference and null until setStepForWeek is called.
     */
    private List<Float> stepForWeek;

    public String getStepToday() {
        return stepToday;
    }

    public void setStepToday(String stepToday) {
        this.stepToday = stepToday;
    }

    public String getStepRemain() {
        return stepRemain;
    }

    public void setStepRemain(String stepRemain) {
        this.stepRemain = stepRemain;
    }

    public List<Float> getStepForWeek() {
        return stepForWeek;
    }

    public void setStepForWeek(List<Float> stepForWeek) {
        this.stepForWeek = stepForWeek;
    }

    /**
     * The two strings are quoted, while the list is printed without quotes.
     */
    @Override
    public String toString() {
        return "StepDataVO{" +
                "stepToday='" + stepToday + '\'' +
                ", stepRemain='" + stepRemain + '\'' +
                ", stepForWeek=" + stepForWeek +
                '}';
    }
}
