/*
 * Gathers user display data (nickname, icon, three progress-ring percentages as Strings) and six
 * nested value objects for steps, sleep, heart rate, blood pressure, weight and body composition.
 * It is a plain holder, with every getter returning exactly what its setter stored.
 */
package cn.velrerel.ido.ui.velrerel.vo;

/**
 * Marked deprecated, so the compiler warns wherever this class is used.
 */
@Deprecated
public class VelreRelDataVO {

    //用户昵称
    private String userNickName;

    //头像
    private String userIcon;

    //进度圈距离占比
    private String stepPercent;

    //进度圈睡眠占比
    private String sleepPercent;

    //进度圈运动占比
    private String exercisePercent;

    //步数
    private StepDataVO stepVO;

    //睡眠
    private SleepDataVO sleepVO;

    //心率
    private HeartRateDataVO heartVO;

    //血压
    private BloodChartVO bloodVO;

    //体重
    private WeightDataVO weightVO;

    //体脂
    private BodyDataVO bodyVO;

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

    /**
     * The percentages are Strings, so nothing here bounds them to 0 to 100 or converts them.
     */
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

    public SleepDataVO getSleepVO() {
        return sleepVO;
    }

    public void setSleepVO(SleepDataVO sleepVO) {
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

    public BodyDataVO getBodyVO() {
        return bodyVO;
    }

    public void setBodyVO(BodyDataVO bodyVO) {
        this.bodyVO = bodyVO;
    }
}
