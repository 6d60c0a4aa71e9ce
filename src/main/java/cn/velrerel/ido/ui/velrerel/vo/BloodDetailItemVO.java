package cn.velrerel.ido.ui.velrerel.vo;

/**
 * 血压详情的一次测量（服务器 JSON）
 */
public class BloodDetailItemVO {

    //测量时间 yyyy-MM-dd HH:mm:ss
    private String createTime;

    //收缩压
    private int systolicPressure;

    //舒张压
    private int diastolicPressure;

    public String getCreateTime() {
        return createTime;
    }

    public int getSystolicPressure() {
        return systolicPressure;
    }

    public int getDiastolicPressure() {
        return diastolicPressure;
    }
}
