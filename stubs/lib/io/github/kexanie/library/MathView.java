package io.github.kexanie.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the kexanie MathView library (not served by any registry): a view that shows the
 * text it is given, formulas as written, instead of rendering them in a WebView.
 */
public class MathView extends TextView {

    public MathView(Context context) {
        super(context);
    }

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
