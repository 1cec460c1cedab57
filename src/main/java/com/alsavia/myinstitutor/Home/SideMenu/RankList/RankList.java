/*
 * Shows the rank list for one exam, taken from the launching intent, along with the current user's
 * rank, name and photo. It picks one of two API calls by the isPsc flag. Each call has its own
 * callback type, and both report to a shared presenter. displayRank turns a response into the
 * header views and the list.
 */
package com.alsavia.myinstitutor.Home.SideMenu.RankList;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.Model.RankListResponse;
import com.alsavia.myinstitutor.Model.Ranklist_Model;
import com.alsavia.myinstitutor.PageNotFound;
import com.alsavia.myinstitutor.R;
import com.squareup.picasso.Picasso;

import app.ApiClient;
import app.api.ApiService;
import app.ranking.RankListCallback;
import app.ranking.RankListCallbackAlt;
import app.ranking.RankListCallbacks;
import app.ranking.RankListAdapter;

import java.util.ArrayList;
import java.util.List;

public class RankList extends BaseActivity implements RankListCallbacks.Listener {

    public int pscType;
    public int examId;
    public boolean isPsc;

    public RankListAdapter adapter;

    public RankListCallbacks presenter;

    public void displayRank(RankListResponse response) {
        TextView rankTV = findViewById(R.id.rankTV);
        TextView nameTV = findViewById(R.id.nameTV);
        ImageView profileIV = findViewById(R.id.userImage);

        Ranklist_Model user = response.getRank();

        // With a user rank, the header shows the rank and the name and loads the photo from the
        // upload path plus the image name. Without one, the activity finishes and opens the
        // not-found page.
        if (user != null) {
            rankTV.setText(String.valueOf(user.getRank()));
            nameTV.setText(user.getName());

            String fileUrl = "https://media.example/my/uploads/student_reg/" + user.getImage();
            Picasso.get().load(fileUrl).into(profileIV, null);
        } else {
            finish();
            Intent intent = new Intent(RankList.this, PageNotFound.class);
            startActivity(intent);
        }

        List<Ranklist_Model> ranklistModels = response.getRanklistModels();
        // The list still updates after a missing rank, since this step runs either way. A null
        // list leaves the current items in place.
        if (ranklistModels != null) {
            adapter.items = ranklistModels;
            adapter.notifyDataSetChanged();
        }
    }

    public void onClickHome(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_list);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        Intent intent = getIntent();
        examId = intent.getIntExtra("exam_id", 0);
        pscType = intent.getIntExtra("pscType", 0);
        // The field's default, false, is the fallback, so a missing extra selects the plain rank
        // list.
        isPsc = intent.getBooleanExtra("isPsc", isPsc);

        RecyclerView recyclerView = findViewById(R.id.ranklistRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Starts empty. displayRank swaps in the response list.
        adapter = new RankListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int userId = sharedPreferences.getInt("user_id", 0);
        int instituteId = sharedPreferences.getInt("institute_id", 0);

        presenter = new RankListCallbacks();
        // The PSC request also sends the institute id and the pscType code. The plain request
        // sends only the user and the exam.
        if(isPsc)
            ApiClient.getClient().create(ApiService.class)
                    .getPscRankList("YOUR_API_KEY", userId, examId, instituteId, pscType)
                    .enqueue(new RankListCallback(presenter, this));
        else
            ApiClient.getClient().create(ApiService.class)
                    .getRankList("YOUR_API_KEY", userId, examId)
                    .enqueue(new RankListCallbackAlt(presenter, this));
    }
}
