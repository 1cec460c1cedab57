/*
 * Builds the institute profile screen from the institute id stored in shared preferences. It binds
 * the header views and four horizontal lists, each backed by an adapter that starts empty. It then
 * enqueues a profile request whose InstituteCallback receives the presenter and this activity as
 * the view. The call button opens the dialer only once phoneNumber holds a value; until then it
 * does nothing.
 */
package com.alsavia.myinstitutor.Home.InstituteProfile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.R;

import app.ApiClient;
import app.api.ApiService;
import app.home.institute2.InstituteCallback;
import app.home.institute2.InstituteContract;
import app.home.institute.achievements.AchievementAdapter;
import app.home.institute.courses.CourseAdapter;
import app.institute.videos.VideosAdapter;
import app.institute.exams.ExamsAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class InstituteProfile extends BaseActivity implements InstituteContract.InstituteView {

    public CircleImageView institutePic;
    public TextView instituteName, address, description, featuredClassLabel;
    public RecyclerView featuredClassList;
    public LinearLayout fetchDataLayout;
    public RelativeLayout courseLayout, achievementsLayout, modelExamLayout;
    public CourseAdapter courseAdapter;
    public AchievementAdapter achievementsAdapter;
    public VideosAdapter featuredClassAdapter;
    public ExamsAdapter modelExamAdapter;

    public String phoneNumber;
    /**
     * Read from preferences with a default of 0; the profile request is sent even when no id was
     * stored.
     */
    public int instituteId;

    public InstituteContract presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institute_profile);

        // Created before the request is enqueued, because the callback is constructed with it.
        presenter = new InstituteContract();

        // Each adapter gets an empty list and this activity; until data arrives, every list
        // renders no items.
        courseAdapter = new CourseAdapter(new ArrayList<>(), this);
        achievementsAdapter = new AchievementAdapter(new ArrayList<>(), this);
        featuredClassAdapter = new VideosAdapter(new ArrayList<>(), this);
        modelExamAdapter = new ExamsAdapter(new ArrayList<>(), this);

        // views
        institutePic = findViewById(R.id.institutePic);
        instituteName = findViewById(R.id.instituteName);
        address = findViewById(R.id.address);
        description = findViewById(R.id.description);
        courseLayout = findViewById(R.id.courseMainLyt);
        achievementsLayout = findViewById(R.id.achievementsMainLyt);
        featuredClassLabel = findViewById(R.id.featuredClassTV);
        featuredClassList = findViewById(R.id.featuredClassRV);
        modelExamLayout = findViewById(R.id.modelExamMainLyt);
        fetchDataLayout = findViewById(R.id.fetchDataLyt);

        // get user and institute id
        SharedPreferences settings = getSharedPreferences("user_and_institute_id", 0);
        int userId = settings.getInt("user_id", 0);
        instituteId = settings.getInt("institute_id", 0);

        // setup recycler for required purpose and set it up
        RecyclerView coursesList = findViewById(R.id.coursesRV);
        coursesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        coursesList.setAdapter(courseAdapter);

        RecyclerView achievementsList = findViewById(R.id.achievementsRV);
        achievementsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        achievementsList.setAdapter(achievementsAdapter);

        // Unlike the course, achievement and exam lists, which are locals, this list is kept in a
        // field so it remains reachable after onCreate.
        featuredClassList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        featuredClassList.setAdapter(featuredClassAdapter);

        RecyclerView modelExamList = findViewById(R.id.modelExamRV);
        modelExamList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        modelExamList.setAdapter(modelExamAdapter);

        // now make api call
        ApiClient.getClient().create(ApiService.class)
                .getInstProfile("YOUR_API_KEY", instituteId)
                .enqueue(new InstituteCallback(presenter, this));

    }

    public void onClickHome(View view){
        finish();
    }

    public void onClickCallInstitute(View view){
        // While phoneNumber is null, the click is ignored instead of opening an empty dialer.
        if(phoneNumber!=null){
            // ACTION_DIAL only prefills the dialer and does not place the call; Uri.fromParts
            // builds the "tel" URI from the raw number.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel",phoneNumber,null));
            startActivity(intent);
        }
    }
}
