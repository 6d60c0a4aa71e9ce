package com.vallelia.ble.callback;

import com.vallelia.ble.protocol.model.NotDisturbPara;

import java.util.List;

/**
 * 获取设备参数时使用的回调
 */
public class GetDeviceParaCallBack {

    public interface ICallBack {
        void onGetNotDisturbPara(NotDisturbPara para);
    }

    public static void onGetNotDisturbPara(final NotDisturbPara para) {
        final List<GetDeviceParaCallBack.ICallBack> callBackList = CallBackManager.getManager().getGetDeviceParaCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (GetDeviceParaCallBack.ICallBack callBack : callBackList) {
                    callBack.onGetNotDisturbPara(para);
                }
            }
        });
    }
}
