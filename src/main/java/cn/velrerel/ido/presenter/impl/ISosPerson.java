/*
 * View callbacks to show an SOS person's name and confirm their removal.
 */
package cn.velrerel.ido.presenter.impl;

public interface ISosPerson {
    void showSosPersonName(String name);

    void onSosPersonRemoved();
}
