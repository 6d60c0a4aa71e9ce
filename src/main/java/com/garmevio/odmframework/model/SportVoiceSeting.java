/*
 * Mutable settings holder with an enabled flag defaulting to true, volume defaulting to 1, and
 * type and mode defaulting to 0; every setter stores its argument as given, with no range or value
 * checks.
 */
package com.garmevio.odmframework.model;

public class SportVoiceSeting {
    private boolean enabled = true;
    private int volume = 1;
    private int type = 0;
    private int mode = 0;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
