package cn.velrerel.ido.presenter.impl;

public interface ILiveHeartView {
    void showHeartRate(int rate);

    void onHeartMonitorStarted();

    void onHeartSaved();

    void onHeartSaveFailed();

    void showHeartMonitorStopped();
}
