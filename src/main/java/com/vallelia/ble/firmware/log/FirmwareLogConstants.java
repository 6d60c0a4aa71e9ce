/*
 * Holds the log tag, file name and folder used when writing device reboot logs.
 */
package com.vallelia.ble.firmware.log;

import com.vallelia.ble.common.Constants;

class FirmwareLogConstants {

    static final String LOG_TAG = "DEVICE_REBOOT_LOG";

    static final String REBOOT_LOG_FILE_NAME = "device_reboot_log.txt";

    static final String REBOOT_LOG_PATH = Constants.getRootPath() + "firmware";

}
