package com.vallelia.ble.dfu.presenter;

/**
 * Callback for DFU library progress state changes
 *
 */
public interface IDFULibProgressStateChange {
    /**
     * 开始阶段
     *
     * @param timeOutListener 算法进度超时回调
     */
    void onStart(DFULibProgressStateChangePresenter.IDFULibProgressStateTimeOutListener timeOutListener);

    /**
     * 算法进度开始变化
     */
    void onStateChange();

    /**
     * 结束阶段
     */
    void onEnd();
}
