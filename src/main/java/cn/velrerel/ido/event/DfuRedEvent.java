/*
 * Immutable event holding one boolean, showRed, fixed when the event is constructed.
 */
package cn.velrerel.ido.event;

public class DfuRedEvent {

    private boolean showRed;

    public DfuRedEvent(boolean showRed) {
        this.showRed = showRed;
    }

    public boolean getShowRed() {
        return showRed;
    }
}
