/*
 * Shows a paged list for one subject and class, and offers buttons into learning and practice
 * modes. onCreate wires a RecyclerView to an adapter that starts with an empty list. It reads ids,
 * page and status from the intent and enqueues one asynchronous request whose callback gets a
 * DalmerixListenerHolder and this activity. The two click listeners read the subId, classId,
 * status and page fields at click time, so they forward whatever values those fields hold then.
 * showStatus and showMessage are the BookmarkView callbacks.
 */
package com.alsavia.myinstitutor.Home.DALMERIX;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.LearningMode.LearningMode;
import com.alsavia.myinstitutor.Home.PracticeMode.PracticeMode;
import com.alsavia.myinstitutor.R;

import app.ApiClient;
import app.api.ApiService;
import app.api.ui.BookmarkPresenter.BookmarkView;
import app.dalmerix.DalmerixAdapter;
import app.dalmerix.DalmerixListenerHolder;
import app.dalmerix.DalmerixResponseCallback;

import java.util.ArrayList;

public class DALMERIX_4 extends BaseActivity implements DalmerixListenerHolder.DalmerixListener, BookmarkView {
    /**
     * Shows the same "Bookmarked" toast for any status value.
     */
    @Override
    public void showStatus(int status) {
        Toast.makeText(this, "Bookmarked...!", Toast.LENGTH_SHORT).show();
    }

    /**
     * For every message and error flag, it closes this screen and opens ConnectionFail. finish()
     * only marks the activity as finishing, so the startActivity call after it still launches.
     */
    @Override

    public void showMessage(String message, boolean isError) {

        finish();
        startActivity(new Intent(this, ConnectionFail.class));

    }

    public int subId;
    public int classId;
    public int status;
    public DalmerixAdapter adapter;
    public DalmerixListenerHolder presenter;
    public LinearLayoutManager layoutManager;

    /**
     * Starts at 0 and is replaced in onCreate by the "page" extra, which also defaults to 0.
     */
    public int page = 0;

    public CircularProgressBar progressBar;
    /**
     * Set from the "isDalmerixNotes" extra. It is handed to the adapter and hides the learning
     * button when true.
     */
    public boolean isDalmerixNotes;

    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dalmerix_4);

        progressBar = findViewById(R.id.circularProgressBar);
        // The progress bar is made visible before the request is enqueued.
        progressBar.setVisibility(View.VISIBLE);

        int userId = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE).getInt("user_id", 0);
        isDalmerixNotes = getIntent().getBooleanExtra("isDalmerixNotes", false);
        // The adapter begins with an empty list and also receives the user id and the notes flag.
        adapter = new DalmerixAdapter(new ArrayList<>(), this, this, userId, isDalmerixNotes);

        presenter = new DalmerixListenerHolder();

        RecyclerView recyclerView = findViewById(R.id.dalmerix_4RV);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // These extras are read before the request is built, because the request sends subId,
        // classId, page and status.
        subId = getIntent().getIntExtra("sub_id", 0);
        classId = getIntent().getIntExtra("cls", 0);
        status = getIntent().getIntExtra("status", 0);
        page = getIntent().getIntExtra("page", 0);
        // FLAG_SECURE blocks screenshots of the list.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // load the list for this subject, class, page and status
        ApiClient.getClient().create(ApiService.class).getDalmerix("YOUR_API_KEY", subId, classId, page, status, userId).enqueue(new DalmerixResponseCallback(presenter, this));

        TextView learning = findViewById(R.id.learning);
        // With the notes flag set, the learning button is GONE, so it takes no layout space and
        // cannot be clicked.
        learning.setVisibility(isDalmerixNotes ? View.GONE : View.VISIBLE);
        learning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The learning intent forwards the page along with the ids, status and type 2.
                Intent pqIntent = new Intent(DALMERIX_4.this, LearningMode.class);
                pqIntent.putExtra("sub_id", subId);
                pqIntent.putExtra("cls", classId);
                pqIntent.putExtra("status", status);
                pqIntent.putExtra("page", page);
                pqIntent.putExtra("type", 2);
                startActivity(pqIntent);

            }
        });

        TextView practice = findViewById(R.id.practice);

        practice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the learning intent, the practice intent carries no page extra, only the
                // ids, status and type 2.
                Intent pqIntent = new Intent(DALMERIX_4.this, PracticeMode.class);
                pqIntent.putExtra("sub_id", subId);
                pqIntent.putExtra("cls", classId);
                pqIntent.putExtra("status", status);
                pqIntent.putExtra("type", 2);
                startActivity(pqIntent);
            }
        });

    }


}
