/*
 * Receives int and JSON results for firmware update types and ignores both.
 */
package com.vallelia.ble.protocol.handler;

final class FirmwareUpdateHandler {

    public static void handleIntResult(int protocolType, int result, int errorCode) {

    }

    public static void handleJsonResult(int protocolType, byte[] jsonData, int errorCode) {
    }

}
