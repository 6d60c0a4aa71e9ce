/*
 * Entry points that report scan and connect outcomes: nearly every static method builds the
 * matching Log through EventLogFactoryTwo and hands it to EventUpload.uploadLog. Callers need no
 * instance and no setup order, and cause strings pass straight through to the factory, which
 * appends the phone's Bluetooth info. Creating an instance also uploads an auto connect timeout
 * record.
 */
package com.vallelia.ble.event.stat.two;

import com.vallelia.ble.event.stat.one.EventUpload;

public class EventStatTwo {

    /**
     * Each construction uploads one auto connect timeout Log, so creating an instance is not free
     * of side effects.
     */
    public EventStatTwo() {
        EventUpload.uploadLog(EventLogFactoryTwo.createAutoConnectOneTimeTimeout());
    }

    /**
     * 扫描成功
     */
    public static void onScanSuccess() {
        EventUpload.uploadLog(EventLogFactoryTwo.createScanSuccessLog());
    }

    /**
     * 未扫描到任何设备
     */
    public static void onScanFailedByFindNoOne() {
        // The uploaded status carries the phone's Bluetooth info, added by the factory.
        EventUpload.uploadLog(EventLogFactoryTwo.createScanFailedByFindNoOneLog());
    }

    /**
     * 未扫描到目标设备
     */
    public static void onScanFailedByFindSomeOne() {
        EventUpload.uploadLog(EventLogFactoryTwo.createScanFailedByFindSomeOneLog());
    }

    /**
     * 主动连接成功
     */
    public static void onConnectSuccessByUser() {
        EventUpload.uploadLog(EventLogFactoryTwo.createConnectSuccessByUserLog());
    }

    /**
     * 主动宣称连接上了，马上又断线了
     *
     * @param cause 失败原因
     */
    public static void onConnectedAndBreakByUser(String cause) {
        // cause is placed before the Bluetooth info in the uploaded record.
        EventUpload.uploadLog(EventLogFactoryTwo.createConnectedAndBreakByUserLog(cause));
    }

    /**
     * 主动宣称连接失败
     *
     * @param cause 失败原因
     */
    public static void onConnectFailedByUser(String cause) {
        EventUpload.uploadLog(EventLogFactoryTwo.createConnectFailedByUserLog(cause));
    }

    /**
     * 主动连接超时
     */
    public static void onConnectTimeoutByUser() {
        EventUpload.uploadLog(EventLogFactoryTwo.createConnectTimeoutByUserLog());
    }

    /**
     * 自动的去连接一次就成功了一次
     */
    public static void onAutoConnectOneTimeSuccess() {
        // The factory method with the same name only builds the Log; the upload happens here.
        EventUpload.uploadLog(EventLogFactoryTwo.onAutoConnectOneTimeSuccess());
    }

    /**
     * 自动的连接一次，但是马上又断开了
     */
    public static void onAutoConnectedAndBreak(String cause) {
        EventUpload.uploadLog(EventLogFactoryTwo.createAutoConnectedAndBreakLog(cause));
    }

    /**
     * 自动的去连接一次，但是超时了
     */
    public static void onAutoConnectOneTimeTimeout() {
    }


    /**
     * 自动的去连接一次，但是失败了
     */
    public static void onAutoConnectOneTimeFailed(String cause) {
        // A null cause arrives as the text null in the uploaded record.
        EventUpload.uploadLog(EventLogFactoryTwo.createAutoConnectOneTimeFailedLog(cause));
    }
}
