/*
 * Reuses the premium-courses layout to list the courses returned by getPrelims in a two-column
 * grid, retitled with the courses string. onCreate builds an empty adapter and enqueues the
 * request, and the response handler calls back into onCoursesLoaded or showError here. On success
 * an exam-history tile is appended and the spinner is hidden. On an empty list or an error, this
 * screen closes and a not-found or connection-failure screen opens. Tapping a course opens its
 * syllabus, and tapping the history tile opens exam history for prelims.
 */
package com.alsavia.myinstitutor.Home.MainGrid.Courses;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.SideMenu.ExamHistory.ExamHistory;
import com.alsavia.myinstitutor.Model.MainCourseModel;
import com.alsavia.myinstitutor.PageNotFound;
import com.alsavia.myinstitutor.R;

import app.ApiClient;
import app.api.ApiService;
import app.home.catalog.course.CourseListContract;
import app.home.catalog.course.CourseResponseHandler;
import app.home.catalog.course.PremiumCourseAdapter;

import java.util.ArrayList;
import java.util.List;

public class PreliminaryCourse extends AppCompatActivity implements PremiumCourseAdapter.CourseSelectListener, CourseListContract.CourseListListener {

    public PremiumCourseAdapter courseAdapter;
    public CourseListContract courseLoader;
    public CircularProgressBar progressBar;

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_premium_courses);

        TextView heading = (TextView)findViewById(R.id.titleTV);
        // The shared layout's title is overwritten here, since the same layout also serves the
        // mains list.
        heading.setText(getResources().getString(R.string.courses));

        progressBar = (CircularProgressBar)findViewById(R.id.circularProgressBar);

        ArrayList<MainCourseModel> main = new ArrayList<>();
        RecyclerView courseList = (RecyclerView)findViewById(R.id.recyclerView);
        GridLayoutManager grid = new GridLayoutManager(this,2,RecyclerView.VERTICAL,false);
        courseList.setLayoutManager(grid);
        courseAdapter = new PremiumCourseAdapter(main,this, true);
        courseList.setAdapter(courseAdapter);

        SharedPreferences sharedPreferences = getSharedPreferences(
                "user_and_institute_id", Context.MODE_PRIVATE);
        int userId = sharedPreferences.getInt("user_id", 0);
        // Missing ids read as 0 and are sent unchanged.
        int instId = sharedPreferences.getInt("institute_id", 0);

        courseLoader = new CourseListContract();
        ApiService apiClient = ApiClient.getClient().create(ApiService.class);
        apiClient.getPrelims("API_KEY_PLACEHOLDER", userId, instId).enqueue(new CourseResponseHandler(courseLoader, this));
    }

    @Override
    public void onCourseSelected(MainCourseModel selectedCourse) {
        // -1 is the id given to the appended history tile, so this check must stay in step with
        // onCoursesLoaded.
        if (selectedCourse.getId()==-1){
            startActivityForResult(new Intent(this, ExamHistory.class).putExtra("type", "prelims"), 443);
        }else {
            Intent intent = new Intent(this, CourseSyllabus.class);
            intent.putExtra("course", selectedCourse);
            startActivityForResult(intent, 443);
        }
    }

    @Override
    public void onCoursesLoaded(List<MainCourseModel> courses) {
        // Both a null and an empty result are routed away, so the grid never shows only the
        // history tile.
        if (courses == null || courses.isEmpty()) {
            finish();
            startActivity(new Intent(this, PageNotFound.class));
        } else {
            // The tile is appended to the received list in place; that same list is then assigned
            // to the adapter and redrawn.
            courses.add(new MainCourseModel(-1, getResources().getString(R.string.examHistory)));
            courseAdapter.courses = courses;
            courseAdapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String message, boolean isMaintenance) {
        // message is not shown; only the isMaintenance flag reaches the failure screen.
        finish();
        startActivity(new Intent(this, ConnectionFail.class).putExtra("isMaintenance", isMaintenance));
    }
}
