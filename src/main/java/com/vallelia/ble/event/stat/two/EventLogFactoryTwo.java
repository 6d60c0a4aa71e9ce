/*
 * Builds the Log records that EventStatTwo uploads, one method per scan or connect outcome. Each
 * passes a log_type of scan, user connect or auto connect, then a status constant, to the Log's a
 * method. The failure and break records also pass a cause with the phone's Bluetooth info from
 * CommonInfoTwo appended, and the no-device scan record appends that info to its status.
 */
package com.vallelia.ble.event.stat.two;

import com.aliyun.sls.android.sdk.model.Log;

import static com.vallelia.ble.event.stat.two.EventStatConstantsTwo.*;

class EventLogFactoryTwo {

    static Log createScanSuccessLog() {
        Log log = new Log();
        log.a("log_type", VALUE_LOG_TYPE_SCAN);
        log.a(KEY_SCAN_STATUS, VALUE_SCAN_STATUS_SUCCESS);
        return log;
    }

    static Log createScanFailedByFindNoOneLog() {
        Log log = new Log();
        log.a("log_type", VALUE_LOG_TYPE_SCAN);
        // The status is the bracketed no-device text followed directly by whatever
        // getPhoneBluetoothInfo returns, with no separator in between.
        log.a(KEY_SCAN_STATUS, VALUE_SCAN_STATUS_ZERO + CommonInfoTwo.getPhoneBluetoothInfo());
        return log;
    }

    static Log createScanFailedByFindSomeOneLog() {
        Log log = new Log();
        log.a("log_type", VALUE_LOG_TYPE_SCAN);
        // Unlike the no-device case, no Bluetooth info is added to this status.
        log.a(KEY_SCAN_STATUS, VALUE_SCAN_STATUS_NOT_ZERO);
        return log;
    }

    static Log createConnectSuccessByUserLog() {
        Log log = new Log();
        log.a("log_type", VALUE_CONNECT_TYPE_USER);
        log.a(KEY_CONNECT_STATUS, VALUE_CONNECT_STATUS_SUCCESS);
        return log;
    }

    static Log createConnectedAndBreakByUserLog(String cause) {
        Log log = new Log();
        log.a("log_type", VALUE_CONNECT_TYPE_USER);
        log.a(KEY_CONNECT_STATUS, VALUE_CONNECT_STATUS_CONNECTED_AND_BREAK);
        // A null cause becomes the word null in front of the Bluetooth info, since string
        // concatenation turns null into that text.
        log.a(KEY_CONNECT_FAILED_CAUSE, cause + CommonInfoTwo.getPhoneBluetoothInfo());
        return log;
    }

    static Log createConnectFailedByUserLog(String cause) {
        Log log = new Log();
        log.a("log_type", VALUE_CONNECT_TYPE_USER);
        log.a(KEY_CONNECT_STATUS, VALUE_CONNECT_STATUS_FAILED);
        log.a(KEY_CONNECT_FAILED_CAUSE, cause + CommonInfoTwo.getPhoneBluetoothInfo());
        return log;
    }

    static Log createConnectTimeoutByUserLog() {
        Log log = new Log();
        log.a("log_type", VALUE_CONNECT_TYPE_USER);
        log.a(KEY_CONNECT_STATUS, VALUE_CONNECT_STATUS_TIMEOUT);
        return log;
    }

    static Log onAutoConnectOneTimeSuccess() {
        Log log = new Log();
        // The auto connect type here, against the user connect type above, is what tells otherwise
        // identical success records apart.
        log.a("log_type", VALUE_CONNECT_TYPE_AUTO);
        log.a(KEY_CONNECT_STATUS, VALUE_CONNECT_STATUS_SUCCESS);
        return log;
    }

    static Log createAutoConnectedAndBreakLog(String cause) {
        Log log = new Log();
        log.a("log_type", VALUE_CONNECT_TYPE_AUTO);
        log.a(KEY_CONNECT_STATUS, VALUE_CONNECT_STATUS_CONNECTED_AND_BREAK);
        log.a(KEY_CONNECT_FAILED_CAUSE, cause + CommonInfoTwo.getPhoneBluetoothInfo());
        return log;
    }


    static Log createAutoConnectOneTimeFailedLog(String cause) {
        Log log = new Log();
        log.a("log_type", VALUE_CONNECT_TYPE_AUTO);
        log.a(KEY_CONNECT_STATUS, VALUE_CONNECT_STATUS_FAILED);
        log.a(KEY_CONNECT_FAILED_CAUSE, cause + CommonInfoTwo.getPhoneBluetoothInfo());
        return log;
    }


    /**
     * Timeout records, like success records, carry no cause field.
     */
    static Log createAutoConnectOneTimeTimeout() {
        Log log = new Log();
        log.a("log_type", VALUE_CONNECT_TYPE_AUTO);
        log.a(KEY_CONNECT_STATUS, VALUE_CONNECT_STATUS_TIMEOUT);
        return log;
    }
}
