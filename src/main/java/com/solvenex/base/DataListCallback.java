/*
 * Turns a data-list callback into AdController calls. A failure, or a null first element, reports
 * failure. Otherwise it stores that element on the controller and hands over an AdInfo built from
 * its vertical image URL.
 */
package com.solvenex.base;

import com.regu.entity.SDKData;
import com.sdk.callback.DataCallback;

import com.solvenex.model.AdInfo;

import java.util.List;

class DataListCallback implements DataCallback {
    final AdController adLoader;

    DataListCallback(AdController adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public void getDataListFailed() {
        this.adLoader.notifyFailed();
    }

    @Override
    public void getDataListSucceed(List list) {
        // Expects at least one element and reads only the first; the rest of the list is ignored.
        this.adLoader.sdkData = (SDKData) list.get(0);
        if (this.adLoader.sdkData != null) {
            String imgUrl = this.adLoader.sdkData.getImgUrlV();
            AdInfo info = new AdInfo();
            info.imgUrl = imgUrl;
            // Creative and action types are fixed to "1" for ads from this source.
            info.creativeType = "1";
            info.acType = "1";
            this.adLoader.handleAdInfo(info);
            return;
        }
        this.adLoader.notifyFailed();
    }
}
