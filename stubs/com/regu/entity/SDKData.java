/*
 * Stand-in for SDKData of the ad network (com.regu, not served): one ad the network hands out for an ad slot.
 */
package com.regu.entity;

public class SDKData {

    private final String adSlotId;
    private final String imgUrlV;

    public SDKData(String adSlotId, String imgUrlV) {
        this.adSlotId = adSlotId;
        this.imgUrlV = imgUrlV;
    }

    public String getAdSlotId() {
        return adSlotId;
    }

    /**
     * 竖屏素材地址
     */
    public String getImgUrlV() {
        return imgUrlV;
    }
}
