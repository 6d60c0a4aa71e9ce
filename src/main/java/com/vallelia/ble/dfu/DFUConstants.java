/*
 * Holds the log tag that DFUManager passes to every LogTool call.
 */
package com.vallelia.ble.dfu;

public class DFUConstants {
    public static final String LOG_TAG = "IDO_BLE_DFU";
}
