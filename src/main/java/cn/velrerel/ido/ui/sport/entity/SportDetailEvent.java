/*
 * Event carrying a SportDetailEntity through BaseMsgEvent, plus a free-form fromAct string.
 */
package cn.velrerel.ido.ui.sport.entity;

import cn.velrerel.ido.event.BaseMsgEvent;

public class SportDetailEvent extends BaseMsgEvent<SportDetailEntity> {
    private String fromAct;

    public String getFromAct() {
        return fromAct;
    }

    public void setFromAct(String fromAct) {
        this.fromAct = fromAct;
    }
}
