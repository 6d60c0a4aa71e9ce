/*
 * Forwards sync start, stop and status queries for config, health and activity data straight to
 * the native wrapper, returning its int status or boolean flag unchanged. The V3 health start and
 * stop go through sysEvtSet instead of dedicated native methods, with one shared first argument
 * and a different event code for each.
 */
package com.vallelia.ble.protocol.cmd;

import com.vallelia.ble.protocol.handler.SoLibNativeMethodWrapper;

class CmdSyncWrapper {

    static int startSyncConfigInfo() {
        return SoLibNativeMethodWrapper.startSyncConfigInfo();
    }

    static int stopSyncConfigInfo() {
        return SoLibNativeMethodWrapper.stopSyncConfigInfo();
    }

    static int startSyncHealthData() {
        return SoLibNativeMethodWrapper.startSyncHealthData();
    }

    static int stopSyncHealthData() {
        return SoLibNativeMethodWrapper.stopSyncHealthData();
    }

    static int startSyncActivityData() {
        return SoLibNativeMethodWrapper.startSyncActivityData();
    }

    static int stopSyncActivityData() {
        return SoLibNativeMethodWrapper.stopSyncActivityData();
    }

    static boolean isSyncingHealthData() {
        return SoLibNativeMethodWrapper.isSyncHealthDataing();
    }

    static boolean isSyncingConfig() {
        return SoLibNativeMethodWrapper.isSyncConfigInfoing();
    }

    static boolean isSyncingActivityData() {
        return SoLibNativeMethodWrapper.isSyncingActivityData();
    }

    /**
     * No range check is done here; both values reach the native call as given.
     */
    static int setSyncHealthOffset(int utcOffset, int index) {
        return SoLibNativeMethodWrapper.setSyncHealthOffset(utcOffset, index);
    }

    /**
     * Shares its first argument with stopSyncV3Health; only the second code tells start from stop.
     */
    static int startSyncV3Health() {
        return SoLibNativeMethodWrapper.sysEvtSet(0x2400, 0x138B);
    }

    static int stopSyncV3Health() {
        return SoLibNativeMethodWrapper.sysEvtSet(0x2400, 0x138C);
    }

    static int getV3HealthCount() {
        return 0;
    }

}
