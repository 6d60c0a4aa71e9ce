/*
 * Groups a training record with its heart-rate items, two two-dimensional pace tables and a list
 * of coordinates in public fields.
 */
package com.garmevio.odmframework.vo;

import com.garmevio.odmframework.domain.ADLatLngDomain;
import com.garmevio.odmframework.domain.TrainDomain;
import com.vallelia.ble.data.manage.database.HealthHeartRateItem;

import java.util.List;

public class TrainDetailVO {

    //运动详情数据
    public TrainDomain domain;
    //心率图表
    public List<HealthHeartRateItem> itemList;
    public int[][] pacesKm;
    public int[][] pacesBritish;

    public List<ADLatLngDomain> lngDomainList;
}
