package cn.velrerel.ido.vo;

/**
 * 首页体重卡片数据
 */
public class BodyDataVO {
    private String weight;//体重
    private String bmi;
    private String metabolicRate;//基础代谢
    private String date;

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

    public String getMetabolicRate() {
        return metabolicRate;
    }

    public void setMetabolicRate(String metabolicRate) {
        this.metabolicRate = metabolicRate;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
