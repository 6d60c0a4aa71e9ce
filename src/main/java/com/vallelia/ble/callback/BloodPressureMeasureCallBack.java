package com.vallelia.ble.callback;

import com.vallelia.ble.protocol.model.BloodPressureMeasureDeviceReplyData;

import java.util.List;

/**
 * 血压数据测量时使用的回调
 */
public class BloodPressureMeasureCallBack {

    public interface ICallBack {
        void onReply(BloodPressureMeasureDeviceReplyData data);
    }

    public static void onReply(final BloodPressureMeasureDeviceReplyData data) {
        final List<BloodPressureMeasureCallBack.ICallBack> callBackList = CallBackManager.getManager().getBloodPressureMeasureCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (BloodPressureMeasureCallBack.ICallBack callBack : callBackList) {
                    callBack.onReply(data);
                }
            }
        });
    }
}
