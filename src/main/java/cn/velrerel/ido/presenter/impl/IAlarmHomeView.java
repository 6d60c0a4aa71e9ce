/*
 * View callbacks a presenter uses to show or hide loading and report a failed save.
 */
package cn.velrerel.ido.presenter.impl;

public interface IAlarmHomeView {
    void showLoading();

    void dismissLoading();

    void showSaveFailed();
}
