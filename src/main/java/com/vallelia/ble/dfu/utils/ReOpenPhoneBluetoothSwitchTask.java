package com.vallelia.ble.dfu.utils;

import static com.vallelia.ble.dfu.DFUConstants.LOG_TAG;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import com.vallelia.ble.logs.LogTool;

/**
 * 关闭再打开手机蓝牙（升级多次失败时清理手机蓝牙的状态）
 */
public class ReOpenPhoneBluetoothSwitchTask {

    public interface ITaskStateListener {
        void onFinished();
    }

    private static final long CHECK_INTERVAL_MS = 500;
    private static final int MAX_CHECK_TIMES = 20;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mCheckTimes = 0;

    public void start(final ITaskStateListener listener) {
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            listener.onFinished();
            return;
        }
        LogTool.p(LOG_TAG, "[ReOpenPhoneBluetoothSwitchTask] close phone bluetooth");
        adapter.disable();
        mCheckTimes = 0;
        waitForState(adapter, false, new Runnable() {
            @Override
            public void run() {
                LogTool.p(LOG_TAG, "[ReOpenPhoneBluetoothSwitchTask] open phone bluetooth");
                adapter.enable();
                mCheckTimes = 0;
                waitForState(adapter, true, new Runnable() {
                    @Override
                    public void run() {
                        listener.onFinished();
                    }
                });
            }
        });
    }

    /**
     * 等蓝牙开关到目标状态（最多等 MAX_CHECK_TIMES 次）后执行 next
     */
    private void waitForState(final BluetoothAdapter adapter, final boolean enabled, final Runnable next) {
        if (adapter.isEnabled() == enabled || mCheckTimes++ >= MAX_CHECK_TIMES) {
            next.run();
            return;
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                waitForState(adapter, enabled, next);
            }
        }, CHECK_INTERVAL_MS);
    }
}
