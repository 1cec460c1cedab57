/*
 * Shows the child subjects under one parent subject chosen on the previous screen. The parent's
 * id, name and icon file name arrive as intent extras. The icon is loaded with Picasso into the
 * header, the header reads "All in " plus the name, and SubjectsFetcher is asked for subjects
 * whose parent is subId. Results come back through onSuccess or onError, handled as on the
 * top-level subject screen. Tapping the parent header opens Capsule_3 for subId with status 1.
 */
package com.alsavia.myinstitutor.Home.Capsule;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Model.SubjectsResponse;
import com.alsavia.myinstitutor.Model.SubjectsResult;
import com.alsavia.myinstitutor.PageNotFound;
import com.alsavia.myinstitutor.R;

import app.home.list.SubjectListAdapter;
import app.home.list.SubjectsFetcher;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class Capsule_2 extends BaseActivity implements SubjectsFetcher.SubjectsCallback {

    /**
     * Kept as a field because onClickParent needs it after onCreate; it is 0 when the extra is
     * missing.
     */
    public int subId;
    public CircularProgressBar progressBar;
    public SubjectListAdapter adapter;
    public SubjectsFetcher presenter;
    public TextView subParentText;
    public RelativeLayout parentLayout;
    public ImageView allinIcon;
    /**
     * subName is null when the extra is absent, and string concatenation then makes the header
     * read "All in null".
     */
    public String subName,icon;

    @Override
    public void onError(String error, boolean isMaintenance) {
        finish();
        startActivity(new Intent(Capsule_2.this, ConnectionFail.class).putExtra("isMaintenance",isMaintenance));
    }

    public void onClickBack(View view) {
        finish();
    }

    public void onClickParent(View view) {
        // status 1 is passed explicitly, because Capsule_3 falls back to 0 when the extra is
        // absent.
        startActivity(new Intent(Capsule_2.this, Capsule_3.class)
                .putExtra("sub_id", subId)
                .putExtra("status", 1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capsule_2);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        int type = getIntent().getIntExtra("type",0);
        subId = getIntent().getIntExtra("sub_id",0);
        subName = getIntent().getStringExtra("sub_name");
        icon = getIntent().getStringExtra("icon");

        adapter = new SubjectListAdapter(new ArrayList<SubjectsResult>(),this, type);
        presenter = new SubjectsFetcher();

        subParentText = findViewById(R.id.subParent);
        parentLayout = findViewById(R.id.parent);
        allinIcon = findViewById(R.id.allin_icon);

        // The icon file name is appended to a fixed upload path, so a null icon yields a path
        // ending in "null".
        String iconUrl = "https://school.example/my/uploads/subject/crop/"+icon;
        // Passing null as the callback means nothing is notified when the load succeeds or fails.
        Picasso.get().load(iconUrl).into(allinIcon, null);

        RecyclerView recyclerView = findViewById(R.id.capsule_2RV);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id",MODE_PRIVATE);

        int institute_id = sharedPreferences.getInt("institute_id", 0);
        int user_id = sharedPreferences.getInt("user_id", 0);

        // The second argument is subId, where the top-level screen passes 0.
        presenter.fetchSubjects(Capsule_2.this, subId, type, 0, institute_id , user_id);

        subParentText.setText("All in " + subName);

    }

    @Override
    public void onSuccess(List<SubjectsResult> subjects, SubjectsResponse response) {
        if (subjects != null){
            adapter.subjects = (ArrayList<SubjectsResult>)subjects;
            adapter.notifyDataSetChanged();
        }
        else {
            finish();
            startActivity(new Intent(Capsule_2.this,PageNotFound.class));
        }

        // parentLayout is hidden only when no list arrived, and by then finish() has already been
        // called on this activity.
        if (subjects == null){
            parentLayout.setVisibility(View.GONE);
        }
        progressBar.setVisibility(View.GONE);
    }
}
