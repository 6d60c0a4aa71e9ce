package com.vallelia.ble.bluetooth.connect;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.bluetooth.utils.ConnectConstants;
import com.vallelia.ble.callback.DeviceGattCallBack;
import com.vallelia.ble.common.CommonUtils;
import com.vallelia.ble.logs.LogTool;

import java.util.LinkedList;

/**
 * GATT 客户端：连接设备，发现 0af0 服务，开启普通与健康两个通知，排队写入数据，
 * 把设备通知的数据交给 DeviceGattCallBack。系统回调一律转到主线程处理。
 */
abstract class BytesDataConnect implements ITimeOutPresenter {

    private static final int STATE_IDLE = 0;
    private static final int STATE_CONNECTING = 1;
    private static final int STATE_DISCOVERING = 2;
    private static final int STATE_ENABLE_NORMAL_NOTIFY = 3;
    private static final int STATE_ENABLE_HEALTH_NOTIFY = 4;
    private static final int STATE_READY = 5;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BluetoothGatt mGatt;
    private BLEDevice mCurrentDevice;
    private int mState = STATE_IDLE;

    private final LinkedList<CmdData> mCmdQueue = new LinkedList<>();
    private boolean mIsWriting = false;

    private Runnable mConnectTimeOutRunnable;
    private Runnable mDiscoverTimeOutRunnable;
    private Runnable mDisconnectTimeOutRunnable;

    private static class CmdData {
        final byte[] data;
        final boolean isHealth;

        CmdData(byte[] data, boolean isHealth) {
            this.data = data;
            this.isHealth = isHealth;
        }
    }

    private final Runnable mWriteTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            LogTool.e(ConnectConstants.LOG_TGA, "[BytesDataConnect] write time out, write next");
            mIsWriting = false;
            writeNext();
        }
    };

    /*
    ========================================hooks========================================
     */

    protected abstract void callOnConnectStart();

    protected abstract void callOnConnecting();

    protected abstract void callOnInDfuMode(BLEDevice bleDevice);

    protected abstract void callOnConnectedAndReady(BLEDevice bleDevice);

    protected abstract void callOnConnectFailedByGATT(int gattStatus, int newState);

    protected abstract void callOnDiscoverServiceFailed();

    protected abstract void callOnEnableNormalNotifyFailed();

    protected abstract void callOnEnableHealthNotifyFailed();

    /**
     * 已就绪的连接断开了（连接已释放）
     */
    protected void callOnConnectBreakByGATT(int gattStatus, int newState) {
        LogTool.e(ConnectConstants.LOG_TGA, "[BytesDataConnect] connect break, status = " + gattStatus + ", newState = " + newState);
    }

    /**
     * 连接超时（连接已释放），按GATT连接失败处理
     */
    protected void callOnConnectTimeOut() {
        LogTool.e(ConnectConstants.LOG_TGA, "[BytesDataConnect] connect time out");
        callOnConnectFailedByGATT(ConnectConstants.GATT_STATUS_TIME_OUT, BluetoothProfile.STATE_DISCONNECTED);
    }

    /*
    ========================================public========================================
     */

    /**
     * 连接设备（会先释放当前连接）
     */
    protected void connect(BLEDevice bleDevice) {
        LogTool.p(ConnectConstants.LOG_TGA, "[BytesDataConnect] connect " + bleDevice);
        release();
        mCurrentDevice = bleDevice;
        callOnConnectStart();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (bleDevice == null || adapter == null || !adapter.isEnabled()
                || !BluetoothAdapter.checkBluetoothAddress(bleDevice.mDeviceAddress)) {
            LogTool.e(ConnectConstants.LOG_TGA, "[BytesDataConnect] can't connect, bluetooth off or address invalid");
            callOnConnectFailedByGATT(BluetoothGatt.GATT_FAILURE, BluetoothProfile.STATE_DISCONNECTED);
            return;
        }
        callOnConnecting();
        mState = STATE_CONNECTING;
        startConnectTimeOutTask(new Runnable() {
            @Override
            public void run() {
                release();
                callOnConnectTimeOut();
            }
        }, ConnectConstants.CONNECT_TIME_OUT_MS);
        BluetoothDevice device = adapter.getRemoteDevice(bleDevice.mDeviceAddress);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mGatt = device.connectGatt(CommonUtils.getAppContext(), false, mGattCallback, BluetoothDevice.TRANSPORT_LE);
        } else {
            mGatt = device.connectGatt(CommonUtils.getAppContext(), false, mGattCallback);
        }
        if (mGatt == null) {
            release();
            callOnConnectFailedByGATT(BluetoothGatt.GATT_FAILURE, BluetoothProfile.STATE_DISCONNECTED);
        }
    }

    /**
     * 断开连接：等系统回调断开后报告连接断开，超时未回调则直接释放并报告
     */
    protected void disConnect() {
        final BluetoothGatt gatt = mGatt;
        if (gatt == null) {
            return;
        }
        LogTool.p(ConnectConstants.LOG_TGA, "[BytesDataConnect] disconnect");
        if (mState != STATE_READY) {
            release();
            return;
        }
        startDisconnectTimeOutTask(new Runnable() {
            @Override
            public void run() {
                if (mGatt == gatt) {
                    onDisconnected(BluetoothGatt.GATT_SUCCESS);
                }
            }
        }, ConnectConstants.DISCONNECT_TIME_OUT_MS);
        gatt.disconnect();
    }

    protected boolean isConnectedAndReady() {
        return mGatt != null && mState == STATE_READY;
    }

    protected BLEDevice getCurrentDevice() {
        return mCurrentDevice;
    }

    /**
     * 数据加入发送队列
     *
     * @param data     一包数据（20字节）
     * @param isHealth 走健康数据通道
     */
    protected void addCmdData(byte[] data, boolean isHealth) {
        if (!isConnectedAndReady()) {
            LogTool.e(ConnectConstants.LOG_TGA, "[BytesDataConnect] not connected, data is dropped");
            return;
        }
        mCmdQueue.add(new CmdData(data, isHealth));
        writeNext();
    }

    /*
    ========================================time out========================================
     */

    @Override
    public void startConnectTimeOutTask(Runnable connectTimeOutRunnable, long timeOutMillisecond) {
        stopConnectTimeOutTask();
        mConnectTimeOutRunnable = connectTimeOutRunnable;
        mHandler.postDelayed(connectTimeOutRunnable, timeOutMillisecond);
    }

    @Override
    public void stopConnectTimeOutTask() {
        if (mConnectTimeOutRunnable != null) {
            mHandler.removeCallbacks(mConnectTimeOutRunnable);
            mConnectTimeOutRunnable = null;
        }
    }

    @Override
    public void startDiscoverServicesTimeOutTask(Runnable discoverTimeOutRunnable, long timeOutMillisecond) {
        stopDiscoverServicesTimeOutTask();
        mDiscoverTimeOutRunnable = discoverTimeOutRunnable;
        mHandler.postDelayed(discoverTimeOutRunnable, timeOutMillisecond);
    }

    @Override
    public void stopDiscoverServicesTimeOutTask() {
        if (mDiscoverTimeOutRunnable != null) {
            mHandler.removeCallbacks(mDiscoverTimeOutRunnable);
            mDiscoverTimeOutRunnable = null;
        }
    }

    @Override
    public void startDisconnectTimeOutTask(Runnable disconnectTimeOutRunnable, long timeOutMillisecond) {
        stopDisconnectTimeOutTask();
        mDisconnectTimeOutRunnable = disconnectTimeOutRunnable;
        mHandler.postDelayed(disconnectTimeOutRunnable, timeOutMillisecond);
    }

    @Override
    public void stopDisconnectTimeOutTask() {
        if (mDisconnectTimeOutRunnable != null) {
            mHandler.removeCallbacks(mDisconnectTimeOutRunnable);
            mDisconnectTimeOutRunnable = null;
        }
    }

    /*
    ========================================gatt========================================
     */

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (gatt != mGatt) {
                        return;
                    }
                    if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                        onConnected();
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                        if (mState == STATE_READY) {
                            onDisconnected(status);
                        } else {
                            LogTool.e(ConnectConstants.LOG_TGA, "[BytesDataConnect] connect failed, status = " + status);
                            release();
                            callOnConnectFailedByGATT(status, newState);
                        }
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (gatt == mGatt && mState == STATE_DISCOVERING) {
                        onServicesFound(status);
                    }
                }
            });
        }

        @Override
        public void onDescriptorWrite(final BluetoothGatt gatt, final BluetoothGattDescriptor descriptor, final int status) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (gatt == mGatt) {
                        onNotifyEnabled(status == BluetoothGatt.GATT_SUCCESS);
                    }
                }
            });
        }

        @Override
        public void onCharacteristicChanged(final BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            //值会被下一次通知覆盖，先取出来
            final BluetoothGattCharacteristic copy = copyOf(characteristic);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (gatt == mGatt && mState == STATE_READY) {
                        DeviceGattCallBack.onCharacteristicChanged(gatt, copy);
                    }
                }
            });
        }

        @Override
        public void onCharacteristicWrite(final BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, final int status) {
            final BluetoothGattCharacteristic copy = copyOf(characteristic);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (gatt != mGatt) {
                        return;
                    }
                    DeviceGattCallBack.onCharacteristicWrite(gatt, copy, status);
                    mHandler.removeCallbacks(mWriteTimeOutRunnable);
                    mIsWriting = false;
                    writeNext();
                }
            });
        }
    };

    private static BluetoothGattCharacteristic copyOf(BluetoothGattCharacteristic characteristic) {
        BluetoothGattCharacteristic copy = new BluetoothGattCharacteristic(characteristic.getUuid(),
                characteristic.getProperties(), characteristic.getPermissions());
        byte[] value = characteristic.getValue();
        copy.setValue(value == null ? new byte[0] : value.clone());
        return copy;
    }

    private void onConnected() {
        if (mState != STATE_CONNECTING) {
            return;
        }
        stopConnectTimeOutTask();
        LogTool.p(ConnectConstants.LOG_TGA, "[BytesDataConnect] connected, discover services");
        mState = STATE_DISCOVERING;
        startDiscoverServicesTimeOutTask(new Runnable() {
            @Override
            public void run() {
                LogTool.e(ConnectConstants.LOG_TGA, "[BytesDataConnect] discover services time out");
                release();
                callOnDiscoverServiceFailed();
            }
        }, ConnectConstants.DISCOVER_SERVICES_TIME_OUT_MS);
        if (!mGatt.discoverServices()) {
            release();
            callOnDiscoverServiceFailed();
        }
    }

    private void onServicesFound(int status) {
        stopDiscoverServicesTimeOutTask();
        BluetoothGattService service = status == BluetoothGatt.GATT_SUCCESS ? mGatt.getService(ConnectConstants.SERVICE_UUID) : null;
        if (service == null) {
            if (status == BluetoothGatt.GATT_SUCCESS && (mGatt.getService(ConnectConstants.DFU_SERVICE_UUID) != null
                    || mGatt.getService(ConnectConstants.SECURE_DFU_SERVICE_UUID) != null)) {
                LogTool.p(ConnectConstants.LOG_TGA, "[BytesDataConnect] device is in dfu mode");
                BLEDevice device = mCurrentDevice;
                device.mIsInDfuMode = true;
                release();
                callOnInDfuMode(device);
            } else {
                LogTool.e(ConnectConstants.LOG_TGA, "[BytesDataConnect] discover services failed, status = " + status);
                release();
                callOnDiscoverServiceFailed();
            }
            return;
        }
        mState = STATE_ENABLE_NORMAL_NOTIFY;
        if (!enableNotify(ConnectConstants.NORMAL_NOTIFY_UUID)) {
            release();
            callOnEnableNormalNotifyFailed();
        }
    }

    private void onNotifyEnabled(boolean success) {
        if (mState == STATE_ENABLE_NORMAL_NOTIFY) {
            if (!success) {
                release();
                callOnEnableNormalNotifyFailed();
                return;
            }
            mState = STATE_ENABLE_HEALTH_NOTIFY;
            if (!enableNotify(ConnectConstants.HEALTH_NOTIFY_UUID)) {
                release();
                callOnEnableHealthNotifyFailed();
            }
        } else if (mState == STATE_ENABLE_HEALTH_NOTIFY) {
            if (!success) {
                release();
                callOnEnableHealthNotifyFailed();
                return;
            }
            LogTool.p(ConnectConstants.LOG_TGA, "[BytesDataConnect] connected and ready");
            mState = STATE_READY;
            mCurrentDevice.mIsInDfuMode = false;
            callOnConnectedAndReady(mCurrentDevice);
        }
    }

    private boolean enableNotify(java.util.UUID uuid) {
        BluetoothGattService service = mGatt.getService(ConnectConstants.SERVICE_UUID);
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuid);
        if (characteristic == null || !mGatt.setCharacteristicNotification(characteristic, true)) {
            return false;
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(ConnectConstants.CLIENT_CONFIG_UUID);
        if (descriptor == null) {
            return false;
        }
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        return mGatt.writeDescriptor(descriptor);
    }

    private void writeNext() {
        if (mIsWriting || mCmdQueue.isEmpty() || !isConnectedAndReady()) {
            return;
        }
        CmdData cmdData = mCmdQueue.poll();
        BluetoothGattService service = mGatt.getService(ConnectConstants.SERVICE_UUID);
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(
                cmdData.isHealth ? ConnectConstants.HEALTH_WRITE_UUID : ConnectConstants.NORMAL_WRITE_UUID);
        if (characteristic == null) {
            LogTool.e(ConnectConstants.LOG_TGA, "[BytesDataConnect] no write characteristic, data is dropped");
            writeNext();
            return;
        }
        mIsWriting = true;
        mHandler.postDelayed(mWriteTimeOutRunnable, ConnectConstants.WRITE_TIME_OUT_MS);
        characteristic.setValue(cmdData.data);
        if (!mGatt.writeCharacteristic(characteristic)) {
            LogTool.e(ConnectConstants.LOG_TGA, "[BytesDataConnect] write failed, data is dropped");
            mHandler.removeCallbacks(mWriteTimeOutRunnable);
            mIsWriting = false;
            writeNext();
        }
    }

    private void onDisconnected(int status) {
        release();
        callOnConnectBreakByGATT(status, BluetoothProfile.STATE_DISCONNECTED);
    }

    /**
     * 释放连接与各个定时任务，清空发送队列
     */
    private void release() {
        stopConnectTimeOutTask();
        stopDiscoverServicesTimeOutTask();
        stopDisconnectTimeOutTask();
        mHandler.removeCallbacks(mWriteTimeOutRunnable);
        mCmdQueue.clear();
        mIsWriting = false;
        mState = STATE_IDLE;
        if (mGatt != null) {
            BluetoothGatt gatt = mGatt;
            mGatt = null;
            try {
                gatt.disconnect();
                gatt.close();
            } catch (Exception e) {
                LogTool.e(ConnectConstants.LOG_TGA, "[BytesDataConnect] close gatt: " + e);
            }
        }
    }
}
