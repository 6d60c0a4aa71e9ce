package cn.velrerel.ido.vo;

/**
 * 体重详情的一条记录
 */
public class WeightDetailVO {
    private String weight;
    private String bmi;
    private String basalMetabolicRate;//基础代谢
    private String time;

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBmi() {
        return bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public String getBasalMetabolicRate() {
        return basalMetabolicRate;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
