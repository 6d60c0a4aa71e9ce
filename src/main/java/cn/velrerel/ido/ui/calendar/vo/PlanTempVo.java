package cn.velrerel.ido.ui.calendar.vo;

/**
 * 服务器返回的已存在（冲突）的计划
 */
public class PlanTempVo {
    private String date;
    private int sportType;
    private int goalType;
    private int goalValue;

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
}
