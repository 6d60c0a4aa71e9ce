/*
 * Holds seven body-composition values, all as Strings, so whoever sets them decides the formatting
 * and units. Nothing here parses or validates them. An unset field stays null.
 */
package cn.velrerel.ido.ui.velrerel.vo;

/**
 * Fields have no defaults beyond null, and setters store the given text unchanged.
 */
public class BodyDataVO {

    //基础代谢率
    private String basalMetabolicRate;

    //体脂率
    private String bodyFatRate;

    //皮脂率
    private String sebumRate;

    //骨重
    private String skeletalWeight;

    //肌肉率
    private String muscleRatio;

    //含水率
    private String waterContent;

    //脂类百分比
    private String lipidRate;

    public String getBasalMetabolicRate() {
        return basalMetabolicRate;
    }

    public void setBasalMetabolicRate(String basalMetabolicRate) {
        this.basalMetabolicRate = basalMetabolicRate;
    }

    public String getBodyFatRate() {
        return bodyFatRate;
    }

    public void setBodyFatRate(String bodyFatRate) {
        this.bodyFatRate = bodyFatRate;
    }

    public String getSebumRate() {
        return sebumRate;
    }

    public void setSebumRate(String sebumRate) {
        this.sebumRate = sebumRate;
    }

    public String getSkeletalWeight() {
        return skeletalWeight;
    }

    public void setSkeletalWeight(String skeletalWeight) {
        this.skeletalWeight = skeletalWeight;
    }

    public String getMuscleRatio() {
        return muscleRatio;
    }

    public void setMuscleRatio(String muscleRatio) {
        this.muscleRatio = muscleRatio;
    }

    public String getWaterContent() {
        return waterContent;
    }

    public void setWaterContent(String waterContent) {
        this.waterContent = waterContent;
    }

    public String getLipidRate() {
        return lipidRate;
    }

    public void setLipidRate(String lipidRate) {
        this.lipidRate = lipidRate;
    }

    /**
     * Each value is wrapped in single quotes. For example, bodyFatRate "20.5" prints as
     * bodyFatRate='20.5', and an unset field prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "BodyDataVO{" +
                "basalMetabolicRate='" + basalMetabolicRate + '\'' +
                ", bodyFatRate='" + bodyFatRate + '\'' +
                ", sebumRate='" + sebumRate + '\'' +
                ", skeletalWeight='" + skeletalWeight + '\'' +
                ", muscleRatio='" + muscleRatio + '\'' +
                ", waterContent='" + waterContent + '\'' +
                ", lipidRate='" + lipidRate + '\'' +
                '}';
    }
}
