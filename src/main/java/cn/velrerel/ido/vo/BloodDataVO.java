/*
 * Holds one blood-pressure summary: a single maxBlood reading and a list of recent readings, all
 * BloodDetailDataVO. The accessors store and return these by reference.
 */
package cn.velrerel.ido.vo;

import java.util.List;

public class BloodDataVO {
    private BloodDetailDataVO  maxBlood;
    private List<BloodDetailDataVO> lastData;

    public BloodDetailDataVO getMaxBlood() {
        return maxBlood;
    }

    public void setMaxBlood(BloodDetailDataVO maxBlood) {
        this.maxBlood = maxBlood;
    }

    public List<BloodDetailDataVO> getLastData() {
        return lastData;
    }

    public void setLastData(List<BloodDetailDataVO> lastData) {
        this.lastData = lastData;
    }
}
