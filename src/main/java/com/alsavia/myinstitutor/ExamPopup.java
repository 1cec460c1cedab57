/*
 * Popup for reporting an issue with an exam item. The window is sized to 80% by 40% of the
 * display. The item id comes from the "con_id" extra and the kind from "type", and the user id is
 * read from preferences. Submit sends these with the typed text through ExamIssueContracts, with
 * this activity passed as the view callback.
 */
package com.alsavia.myinstitutor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import app.api.ui.ExamIssueContracts;

public class ExamPopup extends BaseActivity implements ExamIssueContracts.ExamIssueView {
    public Button submitButton,cancelButton;
    public int conId;
    /**
     * Created in onCreate and used by the submit handler.
     */
    public ExamIssueContracts controller;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_popup);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        DisplayMetrics dm=new DisplayMetrics();
        // Pixel size of the default display, used only to size this window.
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width=dm.widthPixels;
        int height=dm.heightPixels;
        Intent intent=getIntent();
        conId=intent.getIntExtra("con_id",0);
        // Missing extras read as 0, and so does user_id when it is not stored; those zeros are
        // sent as they are.
        int type=intent.getIntExtra("type",0);

        final EditText issueInput =(EditText) findViewById(R.id.issue);
        submitButton = (Button) findViewById(R.id.done);
        cancelButton = (Button) findViewById(R.id.cancel);
        controller = new ExamIssueContracts();
        SharedPreferences sharedPreferences=getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        final int userId = sharedPreferences.getInt("user_id",0);

        // For a 1080x1920 display this gives a window of 864x768 pixels.
        getWindow().setLayout((int)(width*.8),(int)(height*.4));

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected; text of only spaces passes this length check.
                if(issueInput.getText().length()>0){
                    controller.reportQuestionIssue(userId,type,conId,issueInput.getText().toString(),ExamPopup.this);
                }else
                    Toast.makeText(ExamPopup.this,"Please provide description of the issue",Toast.LENGTH_SHORT).show();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup without sending anything.
                finish();
            }
        });
    }


}
