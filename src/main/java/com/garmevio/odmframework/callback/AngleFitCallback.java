/*
 * Generic result callback: success delivers data of type T, error delivers an AGException.
 */
package com.garmevio.odmframework.callback;

import com.garmevio.odmframework.device.bean.AGException;

public interface AngleFitCallback<T> {
    void success(T data);

    void error(AGException e);
}
