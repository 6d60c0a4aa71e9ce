package com.vallelia.ble.callback;

import com.vallelia.ble.protocol.model.BloodPressureQueryAdjustResultPara;

import java.util.List;

/**
 * 获取设备状态使用的回调
 */
public class QueryStatusCallBack {

    public interface ICallBack {
        void onQueryBloodAdjustResult(BloodPressureQueryAdjustResultPara result);
    }

    public static void onQueryBloodAdjustResult(final BloodPressureQueryAdjustResultPara result) {
        final List<QueryStatusCallBack.ICallBack> callBackList = CallBackManager.getManager().getQueryStatusCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (QueryStatusCallBack.ICallBack callBack : callBackList) {
                    callBack.onQueryBloodAdjustResult(result);
                }
            }
        });
    }
}
