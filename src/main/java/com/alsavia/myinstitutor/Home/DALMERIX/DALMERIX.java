package com.alsavia.myinstitutor.Home.DALMERIX;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.R;

/**
 * Picks a class level and opens DALMERIX_2 with it, passing on the incoming type and the notes flag.
 */
public class DALMERIX extends BaseActivity {

    //cls
    public int classLevel;
    //type or mediums
    public int type;

    //for dalmerix notes
    public boolean isDalmerixNotes;

    /**
     * classLevel must be set before this is called, because it is sent as "cls". Each click
     * handler sets it first.
     */
    public void openSubjectList() {
        // main dalmerix class levels opened -> to dalmerix second class to list subject

        Intent intent = new Intent(this, DALMERIX_2.class);
        // DALMERIX_2 reads these under the same keys: "cls", "type" and "isDalmerixNotes".
        intent.putExtra("cls", classLevel);
        intent.putExtra("type", type);
        intent.putExtra("isDalmerixNotes", isDalmerixNotes);
        startActivity(intent);
    }

    public void onClickEighth(View view) {
        classLevel = 8;
        openSubjectList();
    }

    public void onClickFifth(View view) {
        classLevel = 5;
        openSubjectList();
    }

    public void onClickHome(View view) {
        finish();
    }

    public void onClickNineth(View view) {
        classLevel = 9;
        openSubjectList();
    }

    public void onClickSeventh(View view) {
        classLevel = 7;
        openSubjectList();
    }

    public void onClickSixth(View view) {
        classLevel = 6;
        openSubjectList();
    }

    public void onClickTenth(View view) {
        classLevel = 10;
        openSubjectList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dalmerix);

        // These views are only looked up; clicks reach the onClick methods through the layout.
        LinearLayout fifth = findViewById(R.id.fifth);
        LinearLayout sixth = findViewById(R.id.sixth);
        LinearLayout seventh = findViewById(R.id.seventh);
        LinearLayout eighth = findViewById(R.id.eighth);
        LinearLayout nineth = findViewById(R.id.nineth);
        LinearLayout tenth = findViewById(R.id.tenth);

        //screenshot disable
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // A missing type gives 0 and is forwarded unchanged.
        type = getIntent().getIntExtra("type", 0);
        isDalmerixNotes = getIntent().getBooleanExtra("isDalmerixNotes", false);

    }


}
