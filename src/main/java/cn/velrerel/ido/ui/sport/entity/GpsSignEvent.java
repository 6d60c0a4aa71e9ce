/*
 * Event carrying an int GPS signal status alongside the BaseMsgEvent what code; the status can be
 * changed after construction.
 */
package cn.velrerel.ido.ui.sport.entity;

import cn.velrerel.ido.event.BaseMsgEvent;

public class GpsSignEvent extends BaseMsgEvent {
    private int signStatus;

    public GpsSignEvent(int what, int signStatus) {
        super(what);
        this.signStatus = signStatus;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    public int getSignStatus() {
        return signStatus;
    }
}
