package com.vallelia.ble.callback;

import com.vallelia.ble.protocol.model.DeviceChangedPara;

import java.util.List;

/**
 * 设备参数变更时使用的回调
 */
public class DeviceParaChangedCallBack {

    public interface ICallBack {
        void onChanged(DeviceChangedPara para);
    }

    public static void onChanged(final DeviceChangedPara para) {
        final List<DeviceParaChangedCallBack.ICallBack> callBackList = CallBackManager.getManager().getDeviceParaChangedCallBack();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (DeviceParaChangedCallBack.ICallBack callBack : callBackList) {
                    callBack.onChanged(para);
                }
            }
        });
    }
}
