package com.vallelia.ble.callback;

import com.vallelia.ble.data.manage.database.HealthActivity;
import com.vallelia.ble.data.manage.database.HealthBloodPressed;
import com.vallelia.ble.data.manage.database.HealthBloodPressedItem;
import com.vallelia.ble.data.manage.database.HealthHeartRate;
import com.vallelia.ble.data.manage.database.HealthHeartRateItem;
import com.vallelia.ble.data.manage.database.HealthSleep;
import com.vallelia.ble.data.manage.database.HealthSleepItem;
import com.vallelia.ble.data.manage.database.HealthSport;
import com.vallelia.ble.data.manage.database.HealthSportItem;

import java.util.List;

/**
 * 同步配置、健康数据、活动数据使用的回调
 */
public class SyncCallBack {

    public interface IBaseCallBack {
        void onStart();

        void onStop();

        void onSuccess();

        void onFailed();
    }

    public interface IConfigCallBack extends IBaseCallBack {
    }

    public interface IHealthCallBack extends IBaseCallBack {
        void onProgress(int progress);

        void onGetSportData(HealthSport healthSport, List<HealthSportItem> items);

        void onGetSleepData(HealthSleep healthSleep, List<HealthSleepItem> items);

        void onGetHeartRateData(HealthHeartRate healthHeartRate, List<HealthHeartRateItem> items);

        void onGetBloodPressureData(HealthBloodPressed healthBloodPressed, List<HealthBloodPressedItem> items);
    }

    public interface IActivityCallBack extends IBaseCallBack {
        void onGetActivityData(HealthActivity healthActivity);
    }

    /**
     * 通知同步状态: 0 开始, 1 停止, 2 成功, 3 失败
     */
    private static void onState(final List<? extends IBaseCallBack> callBackList, final int state) {
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (IBaseCallBack callBack : callBackList) {
                    switch (state) {
                        case 0:
                            callBack.onStart();
                            break;
                        case 1:
                            callBack.onStop();
                            break;
                        case 2:
                            callBack.onSuccess();
                            break;
                        default:
                            callBack.onFailed();
                            break;
                    }
                }
            }
        });
    }

    public static void onConfigStart() {
        onState(CallBackManager.getManager().getSyncConfigCallBackList(), 0);
    }

    public static void onConfigStop() {
        onState(CallBackManager.getManager().getSyncConfigCallBackList(), 1);
    }

    public static void onConfigSuccess() {
        onState(CallBackManager.getManager().getSyncConfigCallBackList(), 2);
    }

    public static void onConfigFailed() {
        onState(CallBackManager.getManager().getSyncConfigCallBackList(), 3);
    }

    public static void onHealthStart() {
        onState(CallBackManager.getManager().getSyncHealthCallBackList(), 0);
    }

    public static void onHealthStop() {
        onState(CallBackManager.getManager().getSyncHealthCallBackList(), 1);
    }

    public static void onHealthSuccess() {
        onState(CallBackManager.getManager().getSyncHealthCallBackList(), 2);
    }

    public static void onHealthFailed() {
        onState(CallBackManager.getManager().getSyncHealthCallBackList(), 3);
    }

    public static void onHealthProgress(final int progress) {
        final List<IHealthCallBack> callBackList = CallBackManager.getManager().getSyncHealthCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (IHealthCallBack callBack : callBackList) {
                    callBack.onProgress(progress);
                }
            }
        });
    }

    public static void onGetSportData(final HealthSport healthSport, final List<HealthSportItem> items) {
        final List<IHealthCallBack> callBackList = CallBackManager.getManager().getSyncHealthCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (IHealthCallBack callBack : callBackList) {
                    callBack.onGetSportData(healthSport, items);
                }
            }
        });
    }

    public static void onGetSleepData(final HealthSleep healthSleep, final List<HealthSleepItem> items) {
        final List<IHealthCallBack> callBackList = CallBackManager.getManager().getSyncHealthCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (IHealthCallBack callBack : callBackList) {
                    callBack.onGetSleepData(healthSleep, items);
                }
            }
        });
    }

    public static void onGetHeartRateData(final HealthHeartRate healthHeartRate, final List<HealthHeartRateItem> items) {
        final List<IHealthCallBack> callBackList = CallBackManager.getManager().getSyncHealthCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (IHealthCallBack callBack : callBackList) {
                    callBack.onGetHeartRateData(healthHeartRate, items);
                }
            }
        });
    }

    public static void onGetBloodPressureData(final HealthBloodPressed healthBloodPressed, final List<HealthBloodPressedItem> items) {
        final List<IHealthCallBack> callBackList = CallBackManager.getManager().getSyncHealthCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (IHealthCallBack callBack : callBackList) {
                    callBack.onGetBloodPressureData(healthBloodPressed, items);
                }
            }
        });
    }

    public static void onActivityStart() {
        onState(CallBackManager.getManager().getSyncActivityCallBackList(), 0);
    }

    public static void onActivityStop() {
        onState(CallBackManager.getManager().getSyncActivityCallBackList(), 1);
    }

    public static void onActivitySuccess() {
        onState(CallBackManager.getManager().getSyncActivityCallBackList(), 2);
    }

    public static void onActivityFailed() {
        onState(CallBackManager.getManager().getSyncActivityCallBackList(), 3);
    }

    public static void onGetActivityData(final HealthActivity healthActivity) {
        final List<IActivityCallBack> callBackList = CallBackManager.getManager().getSyncActivityCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (IActivityCallBack callBack : callBackList) {
                    callBack.onGetActivityData(healthActivity);
                }
            }
        });
    }
}
