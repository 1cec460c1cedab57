/*
 * Shows a chooser that reads integer type and level extras, each 0 when absent, and passes them
 * on. The subject branch opens Pq_Sub with id 2 plus type and level. The year branch opens
 * PreviousQuestions_2 with id 1 and level but no type.
 */
package com.alsavia.myinstitutor.Home.PreviousQuestions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.R;

public class PreviousQuestions extends BaseActivity {
    public int type,level;
    /**
     * Set just before each launch, so it only records the most recently chosen branch.
     */
    public int selectedId;

    public void onClickBack(View view) {
        finish();
    }
    public void onClickSub(View view) {
        selectedId = 2;
        Intent intent = new Intent(this, Pq_Sub.class);
        intent.putExtra("id",selectedId);
        intent.putExtra("type",type);
        intent.putExtra("level",level);
        startActivity(intent);
    }
    public void onClickYear(View view) {
        selectedId = 1;
        Intent intent = new Intent(this, PreviousQuestions_2.class);
        intent.putExtra("id",selectedId);
        intent.putExtra("level",level);
        startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous_questions);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE , WindowManager.LayoutParams.FLAG_SECURE );
        type=getIntent().getIntExtra("type",0);
        level=getIntent().getIntExtra("level",0);
    }
}
