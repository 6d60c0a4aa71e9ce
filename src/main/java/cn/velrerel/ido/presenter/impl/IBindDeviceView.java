package cn.velrerel.ido.presenter.impl;

public interface IBindDeviceView {

    void showBindMessage(String msg);

    void showSearching();

    void showBindSuccess();

    void showBindFailure();

    void showConnecting();

    void showUnbinding();

    void hideBindDialog();

    void onBindTimeout();

}
