package com.vallelia.ble.callback;

import com.vallelia.ble.protocol.model.DeviceExchangeDataIngPara;
import com.vallelia.ble.protocol.model.DeviceExchangeDataPausePara;
import com.vallelia.ble.protocol.model.DeviceExchangeDataResumePara;
import com.vallelia.ble.protocol.model.DeviceExchangeDataStartPara;
import com.vallelia.ble.protocol.model.DeviceExchangeDataStopPara;

import java.util.List;

/**
 * 当蓝牙发送蓝牙数据后，APP方恢复的数据使用的回调
 */
public class DeviceExchangeDataCallBack {

    public interface ICallBack {
        void onDeviceExchangeDataStart(DeviceExchangeDataStartPara para);

        void onDeviceExchangeDataIng(DeviceExchangeDataIngPara para);

        void onDeviceExchangeDataStop(DeviceExchangeDataStopPara para);

        void onDeviceExchangeDataPause(DeviceExchangeDataPausePara para);

        void onDeviceExchangeDataResume(DeviceExchangeDataResumePara para);
    }

    public static void onDeviceExchangeDataStart(final DeviceExchangeDataStartPara para) {
        final List<DeviceExchangeDataCallBack.ICallBack> callBackList = CallBackManager.getManager().getDeviceExchangeDataBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (DeviceExchangeDataCallBack.ICallBack callBack : callBackList) {
                    callBack.onDeviceExchangeDataStart(para);
                }
            }
        });
    }

    public static void onDeviceExchangeDataIng(final DeviceExchangeDataIngPara para) {
        final List<DeviceExchangeDataCallBack.ICallBack> callBackList = CallBackManager.getManager().getDeviceExchangeDataBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (DeviceExchangeDataCallBack.ICallBack callBack : callBackList) {
                    callBack.onDeviceExchangeDataIng(para);
                }
            }
        });
    }

    public static void onDeviceExchangeDataStop(final DeviceExchangeDataStopPara para) {
        final List<DeviceExchangeDataCallBack.ICallBack> callBackList = CallBackManager.getManager().getDeviceExchangeDataBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (DeviceExchangeDataCallBack.ICallBack callBack : callBackList) {
                    callBack.onDeviceExchangeDataStop(para);
                }
            }
        });
    }

    public static void onDeviceExchangeDataPause(final DeviceExchangeDataPausePara para) {
        final List<DeviceExchangeDataCallBack.ICallBack> callBackList = CallBackManager.getManager().getDeviceExchangeDataBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (DeviceExchangeDataCallBack.ICallBack callBack : callBackList) {
                    callBack.onDeviceExchangeDataPause(para);
                }
            }
        });
    }

    public static void onDeviceExchangeDataResume(final DeviceExchangeDataResumePara para) {
        final List<DeviceExchangeDataCallBack.ICallBack> callBackList = CallBackManager.getManager().getDeviceExchangeDataBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (DeviceExchangeDataCallBack.ICallBack callBack : callBackList) {
                    callBack.onDeviceExchangeDataResume(para);
                }
            }
        });
    }
}
