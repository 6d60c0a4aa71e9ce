/*
 * Reports whether Bluetooth is on through the BleScanTool singleton, and asks the default adapter
 * to turn Bluetooth on, returning a numeric result code.
 */
package cn.velrerel.ido.util;

import android.bluetooth.BluetoothAdapter;

import com.solmeza.multi.util.BleScanTool;

public class BluetoothUtil {

    public interface OpenBluetoothCallback {

         void onResult(boolean success, int error_code);
    }

    public static boolean isBluetoothOpen2() {

        return BleScanTool.getInstance().isBluetoothOpen();
    }

    /**
     * 开启蓝牙
     * 已开启或开启成功返回0，无蓝牙适配器返回1001，开启失败返回1002，空指针异常返回-1
     */

    public static int enableBluetooth() {
        int error_code = 0;

        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                if (!adapter.isEnabled()) {
                    // enable() only starts turning the adapter on, so a result of 0 does not mean
                    // Bluetooth is already on, and callers must wait for the state to change.
                    boolean isSuccess = adapter.enable();
                    if (!isSuccess) {
                        error_code = 1002;
                    }
                }
            } else {
                error_code = 1001;
            }

        } catch (NullPointerException nException) {
            nException.printStackTrace();
            error_code = -1;
        }

        return error_code;

    }
}
