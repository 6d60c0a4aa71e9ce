package cn.velrerel.ido.presenter.impl;

public interface IPersonInfo {
    void showPersonInfoLoading();
    void onPersonInfoSaved();

    void onSyncUserInfoSuccess();

    void onSyncUserInfoFailed();
}
