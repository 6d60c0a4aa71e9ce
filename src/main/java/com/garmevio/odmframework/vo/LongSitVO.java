package com.garmevio.odmframework.vo;

import com.vallelia.ble.protocol.model.LongSit;

/**
 * 久坐提醒（界面用）
 */
public class LongSitVO {

    public LongSit longSit;
    public boolean[] week;
    public boolean onOff;
}
