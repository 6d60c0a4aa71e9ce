package com.vallelia.ble.callback;


import java.util.List;

/**
 * 其他协议使用的回调
 */
public class OtherProtocolCallBack {

    public enum SettingType {
        PRESSURE, SPORT_MODE_SORT, MENSTRUAL, MENSTRUAL_REMIND, SPO2, CALORIE_DISTANCE_GOAL
    }

    public interface ICallBack {
        void onSuccess(SettingType type);

        void onFailed(SettingType type);
    }

    public static void onSetCallBack(final boolean isSuccess, final SettingType type) {
        final List<OtherProtocolCallBack.ICallBack> callBackList = CallBackManager.getManager().getOtherProtocolCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (OtherProtocolCallBack.ICallBack callBack : callBackList) {
                    if (isSuccess) {
                        callBack.onSuccess(type);
                    } else {
                        callBack.onFailed(type);
                    }
                }
            }
        });
    }
}
