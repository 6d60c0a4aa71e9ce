/*
 * Receives the live heart rates, save results and stop notice from WebContentPresent.
 */
package cn.velrerel.ido.presenter.impl;

public interface ILiveHeartView {
    void showHeartRate(int rate);

    void submitHeartRecord();

    void onHeartSaved();

    void onHeartSaveFailed();

    void showHeartMonitorStopped();
}
