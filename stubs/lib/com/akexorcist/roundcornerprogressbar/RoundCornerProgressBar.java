package com.akexorcist.roundcornerprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Stand-in for akexorcist's RoundCornerProgressBar (served by no registry here): a horizontal
 * progress bar of 0..100 taking a float progress.
 */
public class RoundCornerProgressBar extends ProgressBar {
    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    public void setProgress(float progress) {
        // Rounds; the library keeps floats.
        setProgress(Math.round(progress));
    }
}
