package com.alsavia.myinstitutor.OMR.object;

import o.b.a.d_2;

/**
 * Four corner points of the detected sheet. Each stays null until it is set, and nothing checks
 * that the four are consistent with each other.
 */
public class OMRSheetCorners {
    private d_2 bottomLeftCorner;
    private d_2 bottomRightCorner;
    private d_2 topLeftCorner;
    private d_2 topRightCorner;

    public d_2 getBottomLeftCorner() {
        return bottomLeftCorner;
    }

    public void setBottomLeftCorner(d_2 bottomLeftCorner) {
        this.bottomLeftCorner = bottomLeftCorner;
    }

    public d_2 getBottomRightCorner() {
        return bottomRightCorner;
    }

    public void setBottomRightCorner(d_2 bottomRightCorner) {
        this.bottomRightCorner = bottomRightCorner;
    }

    public d_2 getTopLeftCorner() {
        return topLeftCorner;
    }

    public void setTopLeftCorner(d_2 topLeftCorner) {
        this.topLeftCorner = topLeftCorner;
    }

    public d_2 getTopRightCorner() {
        return topRightCorner;
    }

    public void setTopRightCorner(d_2 topRightCorner) {
        this.topRightCorner = topRightCorner;
    }
}
