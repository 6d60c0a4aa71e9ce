package cn.velrerel.ido.util;

import android.os.Message;

/**
 * HandlerUtil 持有对象的消息回调
 */
public interface OnHandlerCallBack {
    void handleMessage(Message msg);
}
