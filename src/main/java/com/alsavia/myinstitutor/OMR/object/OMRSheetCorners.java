/*
 * Plain holder for the four corner points of the sheet found in the image, each an OpenCV Point.
 * Every corner starts null until its setter is called, and nothing checks that the four points
 * form a valid shape.
 */
package com.alsavia.myinstitutor.OMR.object;

import org.opencv.core.Point;

public class OMRSheetCorners {
    private Point bottomLeftCorner;
    private Point bottomRightCorner;
    private Point topLeftCorner;
    private Point topRightCorner;

    public Point getBottomLeftCorner() {
        return bottomLeftCorner;
    }

    public void setBottomLeftCorner(Point bottomLeftCorner) {
        this.bottomLeftCorner = bottomLeftCorner;
    }

    public Point getBottomRightCorner() {
        return bottomRightCorner;
    }

    public void setBottomRightCorner(Point bottomRightCorner) {
        this.bottomRightCorner = bottomRightCorner;
    }

    public Point getTopLeftCorner() {
        return topLeftCorner;
    }

    public void setTopLeftCorner(Point topLeftCorner) {
        this.topLeftCorner = topLeftCorner;
    }

    public Point getTopRightCorner() {
        return topRightCorner;
    }

    public void setTopRightCorner(Point topRightCorner) {
        this.topRightCorner = topRightCorner;
    }
}
