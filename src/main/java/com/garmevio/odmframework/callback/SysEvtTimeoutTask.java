/*
 * Runnable that, when run, logs and reports a timeout error with code -1 to the SysEvtCallback's
 * callback, doing nothing if none is set.
 */
package com.garmevio.odmframework.callback;

import com.garmevio.odmframework.ADException;
import com.vallelia.library.utils.DebugLog;

class SysEvtTimeoutTask implements Runnable {
    final SysEvtCallback sysEvtCallback;

    SysEvtTimeoutTask(SysEvtCallback sysEvtCallback) {
        this.sysEvtCallback = sysEvtCallback;
    }

    @Override
    public void run() {
        if (sysEvtCallback.callback != null) {
            DebugLog.d("发送命令超时了.....");
            sysEvtCallback.callback.error(new ADException(-1, "发送命令超时....."));
        }

    }
}
