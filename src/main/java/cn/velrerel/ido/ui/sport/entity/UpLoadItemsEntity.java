/*
 * Array-based form of a workout's track, heart rates and paces.
 * SportDetailEntity.getUpLoadItemsEntity fills it and SportHistoryEntity.getItems parses it from
 * JSON.
 */
package cn.velrerel.ido.ui.sport.entity;

import java.io.Serializable;
import java.util.List;

public class UpLoadItemsEntity  implements Serializable {

    /**
     * When SportDetailEntity builds it, each array holds average pace, latitude, longitude and
     * kilometre flag, in that order.
     */
    private List<Double[]> latlngs;
    private List<Integer[]> heartRates;//每5s一个值
    private List<Float[]> paces;//每5s一个值

    public List<Double[]> getLatlngs() {
        return latlngs;
    }

    public void setLatlngs(List<Double[]> latlngs) {
        this.latlngs = latlngs;
    }
    public List<Integer[]> getHeartRates() {
        return heartRates;
    }

    public void setHeartRates(List<Integer[]> heartRates) {
        this.heartRates = heartRates;
    }
    public List<Float[]> getPaces() {
        return paces;
    }

    public void setPaces(List<Float[]> paces) {
        this.paces = paces;
    }
}
