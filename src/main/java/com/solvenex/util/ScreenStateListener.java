/*
 * Callback interface with one method for the screen turning on and one for it turning off.
 */
package com.solvenex.util;

public interface ScreenStateListener {
    void onScreenOn();

    void onScreenOff();
}
