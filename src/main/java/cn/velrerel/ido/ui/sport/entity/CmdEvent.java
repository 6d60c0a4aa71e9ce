package cn.velrerel.ido.ui.sport.entity;

/**
 * 运动控制命令：code 4104 手环发给 APP，4105 APP 发给手环；
 * cmd 1 暂停，2 继续，3 结束，4 开始，5 查询
 */
public class CmdEvent {
    private int code;
    private int cmd;

    public CmdEvent(int code, int cmd) {
        this.code = code;
        this.cmd = cmd;
    }

    public int getCode() {
        return code;
    }

    public int getCmd() {
        return cmd;
    }
}
