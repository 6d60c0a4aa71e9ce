package cn.velrerel.ido.ui.velrerel.vo;

/**
 * STATUS_NONE stands for no data, so a day can be marked without using null.
 */
public enum SleepResult {
    STATUS_EXCITED,//兴奋
    STATUS_TIRED,//疲惫
    STATUS_NORMAL,//正常
    STATUS_NONE//无数据
}
