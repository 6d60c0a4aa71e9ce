/*
 * Paired success and failure callbacks a presenter calls for binding, connecting, unbinding and
 * auth-code requests.
 */
package cn.velrerel.ido.presenter.impl;

public interface IBindDeviceView {

    void onBindSuccess();

    void onBindFailed();

    void onConnectSuccess();

    void onConnectFailed();

    void onUnbindSuccess();

    void onUnbindFailed();

    void onAuthCodeSuccess();

    void onAuthCodeFailed(String msg);
}
