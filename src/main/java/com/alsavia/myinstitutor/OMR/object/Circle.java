package com.alsavia.myinstitutor.OMR.object;

/**
 * A circle found on the sheet: its centre and radius in image pixels.
 */
public class Circle {
    private final double cx;
    private final double cy;
    /**
     * The radius is stored as an int but has no getter; only the centre is read.
     */
    private final int radius;

    public Circle(double cx, double cy, int radius) {
        this.cx = cx;
        this.cy = cy;
        this.radius = radius;
    }

    public double getCx() {
        return cx;
    }

    public double getCy() {
        return cy;
    }
}
