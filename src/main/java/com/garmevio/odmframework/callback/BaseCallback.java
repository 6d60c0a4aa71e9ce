/*
 * Generic result callback: success delivers data of type T, error delivers an AGException.
 */
package com.garmevio.odmframework.callback;

import com.garmevio.odmframework.device.bean.AGException;

public interface BaseCallback<T> {
    void success(T data);

    void error(AGException e);
}
