/*
 * Generic view callback that receives one piece of content of type T.
 */
package cn.velrerel.ido.presenter.impl;

public interface ICommonView<T> {
    void showData(T content);

}
