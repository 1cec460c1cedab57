package katex.hourglass.in.mathlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the KaTeX MathView library (not served by any registry): a view that shows the text
 * it is given, formulas as written, instead of rendering them with KaTeX in a WebView.
 */
public class MathView extends TextView {

    public MathView(Context context) {
        super(context);
    }

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayText(String text) {
        setText(text);
    }
}
