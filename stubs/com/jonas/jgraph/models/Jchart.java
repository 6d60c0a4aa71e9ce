/*
 * Stand-in for Jchart of the JGraph chart library (com.jonas.jgraph, not served; the app calls it by ProGuard
 * names). Only the members the app calls: one point of a JcoolGraph, its value, colour and label.
 */
package com.jonas.jgraph.models;

public class Jchart {

    private final float num;
    private final int color;
    private String label = "";

    public Jchart(float num, int color) {
        this.num = num;
        this.color = color;
    }

    /** Sets the point's label. */
    public void a(String label) {
        this.label = label == null ? "" : label;
    }

    /** The point's value. */
    public float i() {
        return num;
    }
}
