/*
 * Wraps a Bluetooth LE library behind one shared instance, which init creates and getInstance
 * returns. The library's static BLEManager and DeviceManager answer connection checks, supply the
 * current device's address and perform disconnects. The connection-state value, the connecting
 * flag and the can-connect flag are plain fields that accessors set and read.
 */
package com.solmeza.multi.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vallelia.ble.BLEManager;
import com.vallelia.ble.bluetooth.DeviceManager;
import com.vallelia.ble.bluetooth.device.BLEDevice;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Timer;

public class BleManager {
    /**
     * Stays null until init runs, so getInstance returns null before then.
     */
    private static BleManager mInstance = null;
    public static final String connecteTime = "connecteTime";
    public static int reConnecteTime = 20;

    public BluetoothDevice device;
    public Timer connectTimer;


    public BleManager(Context context) {
        this.mContext = context;
    }

    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothGatt mBluetoothGatt = null;
    private BluetoothGattCharacteristic mWriteHealthGattCharacteristic;
    private BluetoothGattCharacteristic mWriteNormalGattCharacteristic;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private String mBluetoothDeviceAddress;
    private Context mContext;
    private SimpleDateFormat sdf3 = new SimpleDateFormat(
            "HH:mm:ss|SSS", Locale.CHINESE);
    private boolean mOperationInProgress;
    /**
     * Starts at 2, and only setmConnectionState changes it.
     */
    private int mConnectionState = 2;
    private boolean thoroughUnconnect = false;
    private final Object mLock = new Object();
    private boolean isStrLog = false;
    private boolean isSetConnectEvent = true;
    private int unConnectTime = 0;
    private boolean isConnecting = false;
    private boolean isResolverState = true;
    private int discoverServicesTime = 0;


    public int getmConnectionState() {
        return mConnectionState;
    }

    public void setmConnectionState(int mConnectionState) {
        this.mConnectionState = mConnectionState;
    }

    public boolean isConnecting() {
        return isConnecting;
    }

    public void setConnecting(boolean connecting) {
        isConnecting = connecting;
    }

    public static void init(Context context) {
        // Each call replaces the earlier instance, so callers still holding the old one keep its
        // separate field values.
        mInstance = new BleManager(context);
    }

    public static BleManager getInstance() {
        return mInstance;
    }

    public boolean isDeviceConnected() {
        // Asks the library rather than reading mConnectionState, so this result and
        // getmConnectionState can disagree.
        return BLEManager.isConnected();
    }

    public void setCanConnect(boolean can) {
        // Stores the argument unchanged in thoroughUnconnect.
        thoroughUnconnect = can;
    }

    public String getMac() {
        BLEDevice current = DeviceManager.getCurrentDevice();
        // Returns null when the library has no current device, instead of dereferencing it.
        return current == null ? null : current.mDeviceAddress;
    }

    public void disconnection() {
       // Goes straight to the library; no field here, such as isConnecting or mConnectionState, is
       // updated.
       BLEManager.disConnect();
    }
}
