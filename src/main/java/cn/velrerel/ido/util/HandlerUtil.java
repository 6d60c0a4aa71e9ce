/*
 * Android Handler that passes each message to a target it holds only weakly, casting that target
 * to OnHandlerCallBack, and drops the message once the target is collected.
 */
package cn.velrerel.ido.util;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class HandlerUtil<T> extends Handler {
    private WeakReference<T> targetRef;

    public HandlerUtil(T target) {
        targetRef = new WeakReference<T>(target);
    }

    @Override
    public void handleMessage(Message msg) {
        if (targetRef.get() != null) {
            ((OnHandlerCallBack) targetRef.get()).handleMessage(msg);
        }
    }
}
