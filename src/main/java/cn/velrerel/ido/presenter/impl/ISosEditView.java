/*
 * View callbacks to fill an SOS contact's name, phone and relation, show loading and confirm a
 * save.
 */
package cn.velrerel.ido.presenter.impl;

public interface ISosEditView {
    void showSosName(String name);

    void showSosPhone(String phone);

    void showSosRelation(String relation);

    void showSosLoading();

    void onSosSaved();
}
