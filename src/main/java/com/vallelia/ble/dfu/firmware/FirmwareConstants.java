/*
 * Holds the log tag shared by the firmware package's logging calls.
 */
package com.vallelia.ble.dfu.firmware;

public class FirmwareConstants {

    public final static String LOG_TAG = "FIRMWARE_LOG";
}
