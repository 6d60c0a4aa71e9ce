package cn.velrerel.ido.presenter.impl;

public interface IPersonInfo extends ICalEdit {
    void showPersonInfoLoading();
    void onPersonInfoSaved();

    void onSyncUserInfoSuccess();

    void onSyncUserInfoFailed();
}
