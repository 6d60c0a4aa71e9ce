package cn.velrerel.ido.util;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class HandlerViewUtil<T> extends Handler {
    private WeakReference<T> targetRef;

    @Override
    public void handleMessage(Message msg) {
        if (targetRef.get() != null) {
            ((OnHandlerCallBack) targetRef.get()).onHandlerMessage(msg);
        }
    }
}
