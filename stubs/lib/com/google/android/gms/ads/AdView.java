package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google Mobile Ads SDK (not served by any registry): a banner slot. There is no
 * ads service, so the slot stays empty whatever is loaded into it.
 */
public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Asks for a banner; none is ever returned. */
    public void loadAd(AdRequest request) {
    }
}
