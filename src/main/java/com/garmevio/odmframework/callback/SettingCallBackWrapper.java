/*
 * Adapts the BLE library's setting-result callback to a BaseCallback and adds a timeout.
 * Construction immediately schedules a timeout on the main looper. On success or failure the
 * wrapper unregisters itself from BLEManager, cancels the pending timeout and reports to the
 * BaseCallback. Success is reported as true, and failure as an AGException with code -1. If
 * neither arrives in time, the timeout unregisters the wrapper and reports an error instead.
 */
package com.garmevio.odmframework.callback;

import android.os.Handler;
import android.os.Looper;

import com.garmevio.odmframework.device.bean.AGException;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.callback.SettingCallBack;
import com.vallelia.library.utils.DebugLog;

public class SettingCallBackWrapper implements SettingCallBack.ICallBack {

    /**
     * In milliseconds: 10 * 1000 gives the 10-second timeout the constructor schedules.
     */
    private static final int TIME_OUT = 10 * 1000;
    /**
     * Bound to the main looper, so timeout runnables run on the main thread;
     * removeCallbacksAndMessages(null) clears every runnable this handler posted.
     */
    private Handler handlerTimeOut = new Handler(Looper.getMainLooper());

    private BaseCallback baseCallback;

    public SettingCallBackWrapper(BaseCallback baseCallback) {
        this.baseCallback = baseCallback;
        setTimeOut(TIME_OUT);
    }

    @Override
    public void onSuccess(SettingCallBack.SettingType settingKeyId) {
        // Unregistering before reporting stops later setting results from reaching this wrapper.
        BLEManager.unregisterSettingCallBack(this);
        handlerTimeOut.removeCallbacksAndMessages(null);
        if (baseCallback != null) {
            baseCallback.success(true);
        }
    }

    public SettingCallBackWrapper setBaseCallback(BaseCallback baseCallback) {
        this.baseCallback = baseCallback;
        return this;
    }

    @Override
    public void onFailed(SettingCallBack.SettingType setTypeId) {
        BLEManager.unregisterSettingCallBack(this);
        handlerTimeOut.removeCallbacksAndMessages(null);
        if (baseCallback != null) {
            baseCallback.error(new AGException(-1, "设置失败" + setTypeId));
        }
    }

    /**
     * Posts an additional timeout runnable rather than replacing the one from the constructor, so
     * repeated calls leave several pending; each reports only when baseCallback is non-null.
     */
    public SettingCallBackWrapper setTimeOut(int timeOut) {
        handlerTimeOut.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (baseCallback != null) {
                    DebugLog.d("发送命令超时了.....");
                    BLEManager.unregisterSettingCallBack(SettingCallBackWrapper.this);
                    baseCallback.error(new AGException(-1, "发送命令超时....."));
                }
            }
        }, timeOut);
        return this;
    }
}
