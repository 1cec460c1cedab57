/*
 * Shows items related to the answer string passed in the intent, in a vertical list. onCreate
 * shows the progress bar and attaches an empty RelatedAdapter. It then sends one getRelated
 * request, whose RelatedCallback receives the RelatedContract presenter and this activity as its
 * host.
 */
package com.alsavia.myinstitutor.Home.RelatedAnswers;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.R;

import app.ApiClient;
import app.api.ApiService;
import app.related.RelatedAdapter;
import app.related.RelatedCallback;
import app.related.RelatedContract;

import java.util.ArrayList;

public class RelatedAnswers extends BaseActivity implements RelatedContract.Host {

    public RelatedAdapter adapter;
    public RecyclerView recyclerView;
    public RelatedContract presenter;

    public CircularProgressBar progressBar;

    public String answer;

    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_related_answers);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        // Sent unchanged as the query to getRelated, even when the extra is missing.
        answer = getIntent().getStringExtra("answer");

        presenter = new RelatedContract();
        adapter = new RelatedAdapter(new ArrayList<>(), this);
        recyclerView = findViewById(R.id.relatedRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        recyclerView.setAdapter(adapter);

        // The request starts only after the adapter is attached, so the list is in place before
        // any response arrives.
        ApiClient.getClient().create(ApiService.class)
                .getRelated("YOUR_API_KEY", answer)
                .enqueue(new RelatedCallback(presenter, this));
    }
}
