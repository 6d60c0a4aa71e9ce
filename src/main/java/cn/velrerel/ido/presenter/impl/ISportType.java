package cn.velrerel.ido.presenter.impl;

/**
 * Description : 运动选择
 */
public interface ISportType {
}
