/*
 * Holds one sport tally: a long count, an int type, a value string, a selected flag and a short
 * position, all set together by the only constructor and then read or changed through public
 * fields.
 */
package com.garmevio.odmframework.device.bean;

public class SportCountBean {
    public long count;
    public int type;
    public String value;
    public boolean selected;
    public short position;

    public SportCountBean(long count, int type, String value, boolean selected, short position) {
        this.count = count;
        this.type = type;
        this.value = value;
        this.selected = selected;
        this.position = position;
    }
}
