package com.vallelia.ble.callback;

import com.vallelia.ble.protocol.model.BasicInfo;
import com.vallelia.ble.protocol.model.SupportFunctionInfo;
import com.vallelia.ble.protocol.model.SystemTime;
import com.vallelia.ble.protocol.model.BatteryInfo;
import com.vallelia.ble.protocol.model.SNInfo;
import com.vallelia.ble.protocol.model.DeviceSummarySoftVersionInfo;
import com.vallelia.ble.protocol.model.NoticeSwitchInfo;
import com.vallelia.ble.protocol.model.LiveData;
import com.vallelia.ble.protocol.model.HIDInfo;
import com.vallelia.ble.protocol.model.ActivityDataCount;

import java.util.List;

/**
 * 获取设备的部分信息使用的回调
 */
public class GetDeviceInfoCallBack {

    public interface ICallBack {
        void onGetBasicInfo(BasicInfo basicInfo);

        void onGetFunctionTable(SupportFunctionInfo supportFunctionInfo);

        void onGetTime(SystemTime time);

        void onGetMacAddress(String macAddress);

        void onGetBatteryInfo(BatteryInfo batteryInfo);

        void onGetSNInfo(SNInfo snInfo);

        void onGetDeviceSummarySoftVersionInfo(DeviceSummarySoftVersionInfo info);

        void onGetNoticeCenterSwitchStatus(NoticeSwitchInfo noticeSwitchInfo);

        void onGetLiveData(LiveData liveData);

        void onGetHIDInfo(HIDInfo hidInfo);

        void onGetActivityCount(ActivityDataCount activityDataCount);
    }

    public static void onGetBasicInfo(final BasicInfo info) {
        final List<GetDeviceInfoCallBack.ICallBack> callBackList = CallBackManager.getManager().getGetDeviceInfoCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (GetDeviceInfoCallBack.ICallBack callBack : callBackList) {
                    callBack.onGetBasicInfo(info);
                }
            }
        });
    }

    public static void onGetFunctionTable(final SupportFunctionInfo info) {
        final List<GetDeviceInfoCallBack.ICallBack> callBackList = CallBackManager.getManager().getGetDeviceInfoCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (GetDeviceInfoCallBack.ICallBack callBack : callBackList) {
                    callBack.onGetFunctionTable(info);
                }
            }
        });
    }

    public static void onGetTime(final SystemTime time) {
        final List<GetDeviceInfoCallBack.ICallBack> callBackList = CallBackManager.getManager().getGetDeviceInfoCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (GetDeviceInfoCallBack.ICallBack callBack : callBackList) {
                    callBack.onGetTime(time);
                }
            }
        });
    }

    public static void onGetMacAddress(final String mac) {
        final List<GetDeviceInfoCallBack.ICallBack> callBackList = CallBackManager.getManager().getGetDeviceInfoCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (GetDeviceInfoCallBack.ICallBack callBack : callBackList) {
                    callBack.onGetMacAddress(mac);
                }
            }
        });
    }

    public static void onGetBatteryInfo(final BatteryInfo info) {
        final List<GetDeviceInfoCallBack.ICallBack> callBackList = CallBackManager.getManager().getGetDeviceInfoCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (GetDeviceInfoCallBack.ICallBack callBack : callBackList) {
                    callBack.onGetBatteryInfo(info);
                }
            }
        });
    }

    public static void onGetSNInfo(final SNInfo info) {
        final List<GetDeviceInfoCallBack.ICallBack> callBackList = CallBackManager.getManager().getGetDeviceInfoCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (GetDeviceInfoCallBack.ICallBack callBack : callBackList) {
                    callBack.onGetSNInfo(info);
                }
            }
        });
    }

    public static void onGetDeviceSummarySoftVersionInfo(final DeviceSummarySoftVersionInfo info) {
        final List<GetDeviceInfoCallBack.ICallBack> callBackList = CallBackManager.getManager().getGetDeviceInfoCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (GetDeviceInfoCallBack.ICallBack callBack : callBackList) {
                    callBack.onGetDeviceSummarySoftVersionInfo(info);
                }
            }
        });
    }

    public static void onGetNoticeCenterSwitchStatus(final NoticeSwitchInfo info) {
        final List<GetDeviceInfoCallBack.ICallBack> callBackList = CallBackManager.getManager().getGetDeviceInfoCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (GetDeviceInfoCallBack.ICallBack callBack : callBackList) {
                    callBack.onGetNoticeCenterSwitchStatus(info);
                }
            }
        });
    }

    public static void onGetLiveData(final LiveData liveData) {
        final List<GetDeviceInfoCallBack.ICallBack> callBackList = CallBackManager.getManager().getGetDeviceInfoCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (GetDeviceInfoCallBack.ICallBack callBack : callBackList) {
                    callBack.onGetLiveData(liveData);
                }
            }
        });
    }

    public static void onGetHIDInfo(final HIDInfo info) {
        final List<GetDeviceInfoCallBack.ICallBack> callBackList = CallBackManager.getManager().getGetDeviceInfoCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (GetDeviceInfoCallBack.ICallBack callBack : callBackList) {
                    callBack.onGetHIDInfo(info);
                }
            }
        });
    }

    public static void onGetActivityCount(final ActivityDataCount count) {
        final List<GetDeviceInfoCallBack.ICallBack> callBackList = CallBackManager.getManager().getGetDeviceInfoCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (GetDeviceInfoCallBack.ICallBack callBack : callBackList) {
                    callBack.onGetActivityCount(count);
                }
            }
        });
    }
}
