/*
 * Base for device presenters: each instance builds its own BaseNewADDevice and a Handler tied to
 * the main looper, and takes the ProtocolUtils instance for subclasses to use. destroy runs the
 * parent cleanup first, then removes every pending message and callback posted on that handler.
 */
package com.garmevio.odmframework.presenter;

import android.os.Handler;
import android.os.Looper;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.device.bledevice.BaseNewADDevice;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;

public class BaseDevicePresenterCard extends LywPresenterCard {

    protected BaseNewADDevice baseADDevice;
    protected Handler handler;
    protected ProtocolUtils protocolUtils;

    public BaseDevicePresenterCard() {
        baseADDevice = new BaseNewADDevice();
        handler = new Handler(Looper.getMainLooper());
        protocolUtils = ProtocolUtils.getInstance();
    }

    protected String getUserId() {
        return BusImpl.getInstance().getCurrentUserId();
    }

    public void close() {
        baseADDevice.close();
    }

    @Override
    public void destroy() {
        super.destroy();
        handler.removeCallbacksAndMessages(null);
    }
}
