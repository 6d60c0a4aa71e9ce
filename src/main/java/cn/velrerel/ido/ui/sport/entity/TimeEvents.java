/*
 * Event carrying a long time value; setCountime returns the event itself, so it can be chained
 * onto the constructor.
 */
package cn.velrerel.ido.ui.sport.entity;

import cn.velrerel.ido.event.BaseMsgEvent;

public class TimeEvents extends BaseMsgEvent{
    private long countime;

    public TimeEvents(int what) {
        super(what);
    }

    public long getCountime() {
        return countime;
    }

    public TimeEvents setCountime(long countime) {
        this.countime = countime;
        return this;
    }
}
