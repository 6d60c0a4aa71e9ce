/*
 * Immutable event holding one boolean, showRed, fixed when it is constructed.
 */
package cn.velrerel.ido.event;

public class TweetRedEvent {

    private boolean showRed;

    public TweetRedEvent(boolean showRed) {
        this.showRed = showRed;
    }

    public boolean getShowRed() {
        return showRed;
    }
}
