package cn.velrerel.ido.ui.calendar.vo;

/**
 * 服务器返回的一项计划。goalType 0 距离（米），1 时长（秒）
 */
public class PlanItemVo {
    private int type;
    private int goalType;
    private int goalValue;
    private boolean finished;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
