package org.eazegraph.lib.models;

/**
 * Stand-in for EazeGraph's BarModel (the EazeGraph library is served by no registry here): one bar's
 * value and colour.
 */
public class BarModel {
    private final float value;
    private final int color;

    public BarModel(float value, int color) {
        this.value = value;
        this.color = color;
    }

    public float getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }
}
