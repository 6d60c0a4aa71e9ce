/*
 * Groups the six main-screen cards: health index, body index, heart rate, sleep, steps and blood
 * pressure, each with plain getters and setters. Unlike MainDataVO, it uses the types from its own
 * package, where the heart, sleep and step classes parse their own lastItems strings into chart
 * data.
 */
package cn.velrerel.ido.vo;

public class VelreRelMainDataVO {

    private RankDataVO healthIndex;//健康指数
    private BodyDataVO bodyIndex;//身体指数
    /**
     * The accessors use the spelling getHeartRateVo and setHeartRateVo, so JavaBeans-style tools
     * see a property called heartRateVo.
     */
    private HeartDataVO  heartRateVo;//心率
    private SleepDataVO sleepVo;//睡眠
    private StepCardDataVO sportVo;//步数
    /**
     * Holds the maximum reading and the recent-readings list together in one BloodDataVO.
     */
    private BloodDataVO bloodPressure;//血压

    public RankDataVO getHealthIndex() {
        return healthIndex;
    }

    public void setHealthIndex(RankDataVO healthIndex) {
        this.healthIndex = healthIndex;
    }

    public BodyDataVO getBodyIndex() {
        return bodyIndex;
    }

    public void setBodyIndex(BodyDataVO bodyIndex) {
        this.bodyIndex = bodyIndex;
    }

    public HeartDataVO getHeartRateVo() {
        return heartRateVo;
    }

    public void setHeartRateVo(HeartDataVO heartRateVo) {
        this.heartRateVo = heartRateVo;
    }

    public SleepDataVO getSleepVo() {
        return sleepVo;
    }

    public void setSleepVo(SleepDataVO sleepVo) {
        this.sleepVo = sleepVo;
    }

    public StepCardDataVO getSportVo() {
        return sportVo;
    }

    public void setSportVo(StepCardDataVO sportVo) {
        this.sportVo = sportVo;
    }

    public BloodDataVO getBloodPressure() {
        return bloodPressure;
    }

    public void setBloodPressure(BloodDataVO bloodPressure) {
        this.bloodPressure = bloodPressure;
    }
}
