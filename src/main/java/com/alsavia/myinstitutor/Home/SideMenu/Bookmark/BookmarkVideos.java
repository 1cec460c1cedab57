/*
 * Lists bookmarked videos for the signed-in user. onCreate shows the spinner, binds an empty
 * VideoAdapter and requests category 5 from BmListLoader. showList replaces the adapter's items,
 * or on a null list closes the screen and opens PageNotFound. showMessage and showError both close
 * it and open ConnectionFail with the maintenance flag. onBookmarkLoaded answers a removal with a
 * toast.
 */
package com.alsavia.myinstitutor.Home.SideMenu.Bookmark;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Model.Bm_List_Response;
import com.alsavia.myinstitutor.Model.Bm_List_Result;
import com.alsavia.myinstitutor.Model.Bookmark_Response;
import com.alsavia.myinstitutor.PageNotFound;
import com.alsavia.myinstitutor.R;

import app.bookmark.ui.BmListLoader;
import app.bookmark.ui.BookmarkRepository;
import app.bookmark.ui.VideoAdapter;

import java.util.ArrayList;
import java.util.List;

public class BookmarkVideos extends BaseActivity implements BmListLoader.ListLoadCallback, BookmarkRepository.BookmarkCallback {

    public VideoAdapter videosAdapter;
    public CircularProgressBar progressBar;
    public BmListLoader bookmarkLoader;

    /**
     * Layout click handler that only closes this screen.
     */
    public void onClickBookmark(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark_videos);

        progressBar = (CircularProgressBar) findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        bookmarkLoader = new BmListLoader();
        Bm_List_Response bm_list_response = new Bm_List_Response();
        Bm_List_Result bm_list_result = new Bm_List_Result();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // Starts empty so the RecyclerView can be bound before the asynchronous load returns.
        videosAdapter = new VideoAdapter(new ArrayList<>(), this);

        RecyclerView videosRV = (RecyclerView) findViewById(R.id.videosRV);
        videosRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        videosRV.setAdapter(videosAdapter);

        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", 0);
        int userId = sharedPreferences.getInt("user_id", 0);
        int instituteId = sharedPreferences.getInt("institute_id", 0);

        // Category 5 is fixed for videos, matching how DALMERIX fixes 1.
        bookmarkLoader.loadList(this, userId, 5);
    }

    @Override
    public void showList(List<Bm_List_Result> results, Bm_List_Response response) {
        new Gson().toJson(response);
        if (results != null) {
            // The cast needs an ArrayList from the loader; the adapter then holds that same list.
            videosAdapter.items = (ArrayList<Bm_List_Result>) results;
            videosAdapter.notifyDataSetChanged();
        }
        else {
            // Calling finish before startActivity keeps this screen out of the back stack behind
            // PageNotFound.
            finish();
            startActivity(new Intent(this, PageNotFound.class));
        }
        // Unlike the other bookmark screens, the spinner is hidden after the adapter update. On
        // the null path this happens after finish has already been called.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message, boolean isMaintenance) {
        showError(message, isMaintenance);
    }

    /**
     * The maintenance flag is passed on to ConnectionFail under the key "isMaintenance".
     */
    @Override
    public void showError(String message, boolean isMaintenance) {
        finish();
        startActivity(new Intent(this, ConnectionFail.class).putExtra("isMaintenance", isMaintenance));
    }

    @Override
    public void onBookmarkLoaded(Bookmark_Response bookmark_response) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(BookmarkVideos.this,"Removed Successfully",Toast.LENGTH_SHORT).show();
    }
}
