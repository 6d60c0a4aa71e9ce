package cn.velrerel.ido.vo;

import java.util.List;

import cn.velrerel.ido.ui.velrerel.vo.ExerciseAmountDataVO;

/**
 * 步数详情页数据
 */
public class StepDetailVO {
    private String steps;
    private String distance;
    private String calories;
    private String metStep;
    private String metTimeDay;
    private String stepDate;
    private List<Float> stepDetail;
    private List<ExerciseAmountDataVO> exerciseAmountDataList;

    public String getSteps() {
        return steps;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCalories() {
        return calories;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public String getMetStep() {
        return metStep;
    }

    public void setMetStep(String metStep) {
        this.metStep = metStep;
    }

    public String getMetTimeDay() {
        return metTimeDay;
    }

    public void setMetTimeDay(String metTimeDay) {
        this.metTimeDay = metTimeDay;
    }

    public void setStepDate(String stepDate) {
        this.stepDate = stepDate;
    }

    public List<Float> getStepDetail() {
        return stepDetail;
    }

    public void setStepDetail(List<Float> stepDetail) {
        this.stepDetail = stepDetail;
    }

    public List<ExerciseAmountDataVO> getExerciseAmountDataList() {
        return exerciseAmountDataList;
    }

    public void setExerciseAmountDataList(List<ExerciseAmountDataVO> exerciseAmountDataList) {
        this.exerciseAmountDataList = exerciseAmountDataList;
    }

    @Override
    public String toString() {
        return "StepDetailVO{steps=" + steps + ", distance=" + distance + ", calories=" + calories + ", metStep=" + metStep
                + ", metTimeDay=" + metTimeDay + ", stepDate=" + stepDate + "}";
    }
}
