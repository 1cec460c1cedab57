/*
 * Menu of learning sections, where each handler starts one destination activity and tells it which
 * content to show through an integer type extra. Capsule, notes, question-answer and previous
 * questions each use their own type value. Both DALMERIX entries share type 1 and differ only by
 * the isDalmerixNotes flag. The screen holds no state and loads nothing itself.
 */
package com.alsavia.myinstitutor.Home.MainGrid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alsavia.myinstitutor.Home.Capsule.Capsule;
import com.alsavia.myinstitutor.Home.PreviousQuestions.PQLevels;
import com.alsavia.myinstitutor.Home.QuestionAnswer.QuestionAnswer_2;
import com.alsavia.myinstitutor.Home.DALMERIX.DALMERIX;
import com.alsavia.myinstitutor.Home.Subjects.Subjects;
import com.alsavia.myinstitutor.R;

public class MainLearning extends AppCompatActivity {

    public void onClickCapsule(View v) {
        Intent i = new Intent(MainLearning.this, Capsule.class);
        i.putExtra("type",2);
        startActivity(i);
    }

    public void onClickNotes(View v) {
        Intent i = new Intent(MainLearning.this, Subjects.class);
        i.putExtra("type",5); //Notes
        startActivity(i);
    }

    public void onClickDALMERIX(View v) {
        Intent i = new Intent(MainLearning.this, DALMERIX.class);
        // type 1 marks DALMERIX content.
        i.putExtra("type",1); //Dalmerix
        startActivity(i);
    }

    public void onClickDALMERIXNotes(View v) {
        Intent i = new Intent(MainLearning.this, DALMERIX.class);
        i.putExtra("type",1); //Dalmerix
        // Same type 1 as onClickDALMERIX; the isDalmerixNotes flag is the only difference.
        i.putExtra("isDalmerixNotes",true);
        startActivity(i);
    }

    public void onClickQA(View v) {
        Intent i = new Intent(MainLearning.this, QuestionAnswer_2.class);
        i.putExtra("type",3);
        startActivity(i);
    }

    public void onClickPQ(View v) {
        Intent i = new Intent(MainLearning.this, PQLevels.class);
        // Same target and type 6 as the previous-questions button on the exam screen, but without
        // the isPractice extra that screen adds.
        i.putExtra("type",6);
        startActivity(i);
    }

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_learning);
    }

}
