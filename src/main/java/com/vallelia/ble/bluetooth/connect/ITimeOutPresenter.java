/*
 * Start and stop pairs for connect, service-discovery and disconnect timeouts. Each start takes
 * the Runnable to run on expiry and a delay in milliseconds.
 */
package com.vallelia.ble.bluetooth.connect;

/**
 * 管理各个连接动作的超时任务
 */
interface ITimeOutPresenter {

    void startConnectTimeOutTask(Runnable connectTimeOutRunnable, long timeOutMillisecond);

    void stopConnectTimeOutTask();

    void startDiscoverServicesTimeOutTask(Runnable discoverTimeOutRunnable, long timeOutMillisecond);

    void stopDiscoverServicesTimeOutTask();

    void startDisconnectTimeOutTask(Runnable disconnectTimeOutRunnable, long timeOutMillisecond);

    void stopDisconnectTimeOutTask();

}
