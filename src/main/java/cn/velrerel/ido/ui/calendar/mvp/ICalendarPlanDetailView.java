package cn.velrerel.ido.ui.calendar.mvp;

public interface ICalendarPlanDetailView {
    /**
     * @param deviceStatus 201 未绑定，202 未连接，203 已连接
     */
    void isLightColor(int deviceStatus);

    void onDeviceConnected();

    void onSyncRequired();

    void saveLastCheckBlue(String date);
}
