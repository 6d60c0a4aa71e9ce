/*
 * Keeps the last IP for the event statistics code in a CommonPreferences store named
 * LOG_STAT_PARAS, reached through a lazily created singleton that binds itself to the app context
 * on first use.
 */
package com.vallelia.ble.event.stat.one;

import android.content.Context;

import com.vallelia.ble.common.CommonPreferences;
import com.vallelia.ble.common.CommonUtils;

class StatParaUtils extends CommonPreferences {
    private static final String SP_NAME = "LOG_STAT_PARAS";
    private static StatParaUtils instance;
    private static final String KEY_LAST_IP = "last_ip";

    public void init(Context context) {
        super.init(context, SP_NAME);
    }

    /**
     * The first call creates the instance and runs init with the app context, so later getValue
     * and setValue calls go to that bound store.
     */
    public static final StatParaUtils getInstance() {
        if (instance == null) {
            instance = new StatParaUtils();
            instance.init(CommonUtils.getAppContext());
        }
        return instance;
    }

    public String getLastIP() {
        // Passes an empty string as the default for when no IP has been saved yet.
        return getValue(KEY_LAST_IP, "");
    }

    public void saveLastIP(String ip) {
        setValue(KEY_LAST_IP, ip);

    }

}
