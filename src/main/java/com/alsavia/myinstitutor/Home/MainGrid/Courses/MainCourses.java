/*
 * Lists the courses returned by getMains in a two-column grid for the stored user and institute.
 * The adapter starts empty. onCreate enqueues the request, and the callback reports back through
 * onCoursesLoaded or showError on this activity. A loaded list gets an extra exam-history tile
 * appended, and a tap opens either exam history or the syllabus of the chosen course. An empty or
 * missing list, or a request error, closes this screen and opens a not-found or connection-failure
 * screen instead.
 */
package com.alsavia.myinstitutor.Home.MainGrid.Courses;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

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
import app.home.catalog.course.CourseResponseCallback;
import app.home.catalog.course.PremiumCourseAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainCourses extends AppCompatActivity implements PremiumCourseAdapter.CourseSelectListener, CourseListContract.CourseListListener {

    public RecyclerView courseList;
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

        progressBar = (CircularProgressBar)findViewById(R.id.circularProgressBar);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        ArrayList<MainCourseModel> main = new ArrayList<>();
        courseList = (RecyclerView)findViewById(R.id.recyclerView);
        GridLayoutManager grid = new GridLayoutManager(this,2,RecyclerView.VERTICAL,false);
        courseList.setLayoutManager(grid);
        courseAdapter = new PremiumCourseAdapter(main,this, false);
        courseList.setAdapter(courseAdapter);

        SharedPreferences sharedPreferences = getSharedPreferences(
                "user_and_institute_id", Context.MODE_PRIVATE);
        // Both ids default to 0 when nothing is stored, and the request is still sent with those
        // zeros.
        int userId = sharedPreferences.getInt("user_id", 0);
        int instId = sharedPreferences.getInt("institute_id", 0);

        courseLoader = new CourseListContract();
        ApiService apiClient = ApiClient.getClient().create(ApiService.class);
        // enqueue runs the call asynchronously, so onCreate returns with the progress bar still
        // showing until the callback answers.
        apiClient.getMains("API_KEY_PLACEHOLDER", userId, instId).enqueue(new CourseResponseCallback(courseLoader, this));
    }

    @Override
    public void onCourseSelected(MainCourseModel selectedCourse) {
        // The id -1 marks the exam-history tile added in onCoursesLoaded, not a real course.
        if (selectedCourse.getId()==-1){
            startActivityForResult(new Intent(this, ExamHistory.class).putExtra("type", "mains"), 443);
        }else {
            Intent intent = new Intent(this, CourseSyllabus.class);
            intent.putExtra("course", selectedCourse);
            startActivityForResult(intent, 443);
        }
    }

    @Override
    public void onCoursesLoaded(List<MainCourseModel> courses) {
        // finish() runs before startActivity, so the empty screen leaves the back stack while the
        // replacement screen still starts.
        if (courses == null || courses.isEmpty()) {
            finish();
            startActivity(new Intent(this, PageNotFound.class));
        } else {
            // The tile is appended to the received list itself, which then becomes the adapter's
            // list, so after a successful load the last position is always exam history.
            courses.add(new MainCourseModel(-1, getResources().getString(R.string.examHistory)));
            courseAdapter.courses = courses;
            courseAdapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String message, boolean isMaintenance) {
        finish();
        startActivity(new Intent(this, ConnectionFail.class).putExtra("isMaintenance", isMaintenance));
    }
}
