/*
 * Holds one public dial number per object, starting at 3.
 */
package com.solmeza.multi.entity;

public class WatchDial {
    public int dial_id = 3;
}
