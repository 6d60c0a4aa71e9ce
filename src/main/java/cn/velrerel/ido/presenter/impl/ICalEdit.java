/*
 * Two view callbacks: one shows loading while an edit saves, the other reports it saved.
 */
package cn.velrerel.ido.presenter.impl;

public interface ICalEdit {
    void showEditLoading();
    void onEditSaved();
}
