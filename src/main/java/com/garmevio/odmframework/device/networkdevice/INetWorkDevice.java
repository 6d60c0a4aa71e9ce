/*
 * Extends ODMCard with GET and POST requests built from string parameter maps, each reporting a
 * result of type T through a BaseCallback.
 */
package com.garmevio.odmframework.device.networkdevice;

import com.garmevio.odmframework.ODMCard;
import com.garmevio.odmframework.callback.BaseCallback;

import java.util.Map;

public interface INetWorkDevice<T> extends ODMCard {

    void requestGet(Map<String, String> params, BaseCallback<T> callback);

    void requestPost(Map<String, String> params, BaseCallback<T> callback);

}
