/*
 * Success and failure callbacks for syncing the unit setting and the user info.
 */
package cn.velrerel.ido.presenter.impl;

public interface IPersonInfo {
    void onUnitSynced();
    void onUnitSyncFailed();

    void onSyncUserInfoSuccess();

    void onSyncUserInfoFailed();
}
