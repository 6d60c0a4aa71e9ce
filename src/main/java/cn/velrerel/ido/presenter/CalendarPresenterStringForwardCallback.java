/*
 * Passes a success result to the wrapped `callback` after casting it to `String`, and passes
 * errors on unchanged; `callback` must be set beforehand.
 */
package cn.velrerel.ido.presenter;

import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.device.bean.AGException;

class CalendarPresenterStringForwardCallback implements AngleFitCallback {

    AngleFitCallback callback;

    @Override
    public void success(Object date) {
        // A result that is not a `String` makes the cast throw out of `success`.
        forwardSuccess((String) date);
    }

    public void forwardSuccess(String date){
        callback.success(date);
    }

    @Override
    public void error(AGException exception) {
        callback.error(exception);
    }
}
