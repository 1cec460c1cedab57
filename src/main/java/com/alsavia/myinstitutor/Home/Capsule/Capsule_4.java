/*
 * Displays a heading and description passed as intent extras, with screenshots blocked by
 * FLAG_SECURE; the back control just closes the screen.
 */
package com.alsavia.myinstitutor.Home.Capsule;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.R;

public class Capsule_4 extends BaseActivity {

    public TextView headingView, descriptionView;
    public String heading, description;

    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capsule_4);

        headingView = findViewById(R.id.heading);
        descriptionView = findViewById(R.id.description);

        // Either extra may be missing, in which case getStringExtra returns null and the TextView
        // shows empty text.
        heading = getIntent().getStringExtra("heading");
        description = getIntent().getStringExtra("description");

        headingView.setText(heading);
        descriptionView.setText(description);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

    }
}
