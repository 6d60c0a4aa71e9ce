/*
 * Gathers what one home screen shows: the user's nickname and avatar, three completion percentages
 * as strings, and one view object each for steps, sleep, heart rate, blood pressure, weight and
 * body. These view objects come from the ui.velrerel.vo package. SleepDataVO and BodyDataVO are
 * written out in full because classes with the same names exist in cn.velrerel.ido.vo, this
 * class's own package, and would otherwise be used instead.
 */
package cn.velrerel.ido.vo;

import cn.velrerel.ido.ui.velrerel.vo.BloodChartVO;
import cn.velrerel.ido.ui.velrerel.vo.HeartRateDataVO;
import cn.velrerel.ido.ui.velrerel.vo.StepDataVO;
import cn.velrerel.ido.ui.velrerel.vo.WeightDataVO;

/**
 * desc ：东哈首页数据
 */

public class MainDataVO {

    private String userNickName;//用户昵称
    private String userIcon;//头像
    /**
     * The percentages are plain strings with no format or range check here, so the caller decides
     * how they are written.
     */
    private String stepPercent;//步数完成百分比
    private String sleepPercent;//睡眠完成百分比
    private String exercisePercent;//运动完成百分比

    private StepDataVO stepVO;//步数
    /**
     * The full name keeps this from resolving to cn.velrerel.ido.vo.SleepDataVO, a different class
     * that parses its own lastItems string; the two cannot stand in for each other.
     */
    private cn.velrerel.ido.ui.velrerel.vo.SleepDataVO sleepVO;//睡眠
    private HeartRateDataVO heartVO;//心率
    private BloodChartVO bloodVO;//血压
    private WeightDataVO weightVO;//体重
    /**
     * Written out in full for the same reason, so it does not resolve to the BodyDataVO in this
     * package.
     */
    private cn.velrerel.ido.ui.velrerel.vo.BodyDataVO bodyVO;//肥胖

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getStepPercent() {
        return stepPercent;
    }

    public void setStepPercent(String stepPercent) {
        this.stepPercent = stepPercent;
    }

    public String getSleepPercent() {
        return sleepPercent;
    }

    public void setSleepPercent(String sleepPercent) {
        this.sleepPercent = sleepPercent;
    }

    public String getExercisePercent() {
        return exercisePercent;
    }

    public void setExercisePercent(String exercisePercent) {
        this.exercisePercent = exercisePercent;
    }

    public StepDataVO getStepVO() {
        return stepVO;
    }

    public void setStepVO(StepDataVO stepVO) {
        this.stepVO = stepVO;
    }

    public cn.velrerel.ido.ui.velrerel.vo.SleepDataVO getSleepVO() {
        return sleepVO;
    }

    public void setSleepVO(cn.velrerel.ido.ui.velrerel.vo.SleepDataVO sleepVO) {
        this.sleepVO = sleepVO;
    }

    public HeartRateDataVO getHeartVO() {
        return heartVO;
    }

    public void setHeartVO(HeartRateDataVO heartVO) {
        this.heartVO = heartVO;
    }

    public BloodChartVO getBloodVO() {
        return bloodVO;
    }

    public void setBloodVO(BloodChartVO bloodVO) {
        this.bloodVO = bloodVO;
    }

    public WeightDataVO getWeightVO() {
        return weightVO;
    }

    public void setWeightVO(WeightDataVO weightVO) {
        this.weightVO = weightVO;
    }

    public cn.velrerel.ido.ui.velrerel.vo.BodyDataVO getBodyVO() {
        return bodyVO;
    }

    public void setBodyVO(cn.velrerel.ido.ui.velrerel.vo.BodyDataVO bodyVO) {
        this.bodyVO = bodyVO;
    }

    /**
     * Includes every field and calls each view object's toString; a view object that was never set
     * prints as null.
     */
    @Override
    public String toString() {
        return "MainDataVO{" +
                "userNickName='" + userNickName + '\'' +
                ", userIcon='" + userIcon + '\'' +
                ", stepPercent='" + stepPercent + '\'' +
                ", sleepPercent='" + sleepPercent + '\'' +
                ", exercisePercent='" + exercisePercent + '\'' +
                ", stepVO=" + stepVO +
                ", sleepVO=" + sleepVO +
                ", heartVO=" + heartVO +
                ", bloodVO=" + bloodVO +
                ", weightVO=" + weightVO +
                ", bodyVO=" + bodyVO +
                '}';
    }
}
