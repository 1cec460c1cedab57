/*
 * Lets the user pick one of three levels and opens QuestionAnswer_2 with it. The type from the
 * launching intent is passed on unchanged. Each click handler first stores a fixed level code in
 * the level field and then calls startNextActivity, which reads that field.
 */
package com.alsavia.myinstitutor.Home.QuestionAnswer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.R;

public class QuestionAnswer extends BaseActivity {

    /**
     * Both fields are filled from the launching intent in onCreate. A button click then overwrites
     * level before it is passed on.
     */
    public int level, type;

    /**
     * Sends whatever level the last click handler stored, so level must be assigned before this is
     * called.
     */
    public void startNextActivity(){
        Intent i = new Intent(QuestionAnswer.this, QuestionAnswer_2.class);
        i.putExtra("level", level);
        i.putExtra("type", type);
        startActivity(i);
    }

    public void onClickHome(View view) {
        finish();
    }

    public void onClickTenth(View view) {
        level = 5;
        startNextActivity();
    }

    public void onClickPlustwo(View view) {
        level = 6;
        startNextActivity();
    }

    public void onClickDegree(View view) {
        level = 8;
        startNextActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_answer);

        // Falls back to 0 for either value when the caller did not supply the extra.
        type = getIntent().getIntExtra("type", 0);
        level = getIntent().getIntExtra("level", 0);

        // FLAG_SECURE blocks screenshots and screen recording of this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        LinearLayout linearLayoutTenth = findViewById(R.id.tenth);
        LinearLayout linearLayoutPlustwo = findViewById(R.id.plustwo);
        LinearLayout linearLayoutDegree = findViewById(R.id.degree);
    }

}
