/*
 * Wraps the AngleFitCallback held in the callback field, which must be assigned before use.
 * success casts its result to String, throwing ClassCastException for any other type, and error
 * passes the exception on unchanged.
 */
package cn.velrerel.ido.presenter;

import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.device.bean.AGException;

class FeedbackPresenterStringForwardCallback implements AngleFitCallback {

    AngleFitCallback callback;

    @Override
    public void success(Object o) {
        forwardSuccess((String) o);

    }

    public void forwardSuccess(String s) {
        callback.success(s);
    }

    @Override
    public void error(AGException exception) {
        callback.error(exception);
    }
}
