package cn.velrerel.ido.ui.calendar.vo;

/**
 * 一天的运动计划（上传到服务器的 JSON）。goalType 0 距离（米），1 时长（秒）；needCover "true" 覆盖已有计划，"delete" 删除
 */
public class PlanVo {
    private String userId;
    private String date;
    private int sportType;
    private int goalType;
    private int goalValue;
    private String needCover;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public int getGoalType() {
        return goalType;
    }

    public void setGoalType(int goalType) {
        this.goalType = goalType;
    }

    public int getGoalValue() {
        return goalValue;
    }

    public void setGoalValue(int goalValue) {
        this.goalValue = goalValue;
    }

    public String getNeedCover() {
        return needCover;
    }

    public void setNeedCover(String needCover) {
        this.needCover = needCover;
    }
}
