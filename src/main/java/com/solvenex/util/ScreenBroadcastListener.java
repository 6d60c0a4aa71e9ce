/*
 * Holds a package-visible ScreenStateListener field and has no methods.
 */
package com.solvenex.util;

public class ScreenBroadcastListener {
    ScreenStateListener listener;
}
