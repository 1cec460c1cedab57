package com.alsavia.myinstitutor;

import android.os.Bundle;

/**
 * Screen shown when a list or page has nothing to show; Back returns to the screen before it.
 */
public class PageNotFound extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set: the screen loads no data and holds no state.
        setContentView(R.layout.activity_page_not_found);
    }
}
