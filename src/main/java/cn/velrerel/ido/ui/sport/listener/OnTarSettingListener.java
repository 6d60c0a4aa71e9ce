package cn.velrerel.ido.ui.sport.listener;

/**
 * 设置运动目标的接口
 */

public interface OnTarSettingListener {
    /**
     * 设置项目变化回调
     */
    void onTargetSettingChanged();
}
