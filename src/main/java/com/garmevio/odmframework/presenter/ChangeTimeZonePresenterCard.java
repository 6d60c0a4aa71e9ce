/*
 * Holds public flags for connection and time-zone-change state together with two action string
 * constants, and none of the code here reads or sets those flags. handTimeZone only logs the
 * current GMT offset string from TimeZoneUtil. init and closeResource call the add and remove
 * listener methods, and both of those have empty bodies, so nothing is registered or released.
 */
package com.garmevio.odmframework.presenter;

import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.TimeZoneUtil;

public class ChangeTimeZonePresenterCard extends BaseDevicePresenterCard {

    public static final String ACTION_CHANGE_TIME_ZONE = "ACTION_CHANGE_TIME_ZONE";
    public static final String CHANGE_TIME_ING = "CHANGE_TIME_ING";

    private int isBinding;
    public boolean isConning; //判断是否正在连接
    public boolean isConnected; //判断是否已经连接
    public boolean isScanDevice; //判断是否扫描到设备
    public boolean isTimeZoneChangeding;

    /**
     * 是否重新连接
     */
    public boolean isTimeZoneReconnect;

    public boolean isTimeZoneReStart;

    /**
     * 是否时区发生改变
     */
    public boolean isTimeZoneChanged;


    private int scanCount = 0;


    private void init() {
        addListener();
    }

    public void closeResource() {
        removeListener();
    }


    private void addListener() {
    }

    private void removeListener() {
    }


    /**
     * Writes the offset string to the log and returns; it changes none of the state flags above.
     */
    public void handTimeZone() {
        DebugLog.printInfo("TimeZone=" + TimeZoneUtil.getGmtOffsetString());
    }


}
