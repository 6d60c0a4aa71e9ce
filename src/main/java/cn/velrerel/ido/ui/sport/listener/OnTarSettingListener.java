package cn.velrerel.ido.ui.sport.listener;

/**
 * 设置运动目标的接口
 */

public interface OnTarSettingListener {
    /**
     * 设置项目变化回调
     */
    default void onTargetSettingChanged() {
    }

    /**
     * 设置了目标：显示文字、目标值、目标类型（0 距离，1 时长，2 卡路里）
     */
    default void onTargetSet(String targetValue, int targetNum, int targetType) {
    }

    /**
     * 取消目标
     */
    default void onTargetReset() {
    }
}
