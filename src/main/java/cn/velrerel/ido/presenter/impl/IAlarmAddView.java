/*
 * Empty view interface with no methods to implement.
 */
package cn.velrerel.ido.presenter.impl;

public interface IAlarmAddView {
}
