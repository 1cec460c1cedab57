/*
 * Lists the user's bookmarked DALMERIX questions and lets them be removed. onCreate shows the
 * progress bar, attaches an empty QuestionAdapter and asks BmListLoader for category 1. The loader
 * answers through showList, showMessage or showError. A list replaces the adapter's items, while a
 * null list leaves for PageNotFound. Any message or error closes the screen and opens
 * ConnectionFail with the maintenance flag. onBookmarkLoaded is the BookmarkRepository answer
 * after a removal.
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
import app.bookmark.ui.QuestionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Bookmarked DALMERIX questions; unlike the notes and questions screens the category is fixed.
 */
public class BookmarkDALMERIX extends BaseActivity implements BmListLoader.ListLoadCallback, BookmarkRepository.BookmarkCallback {

    public QuestionAdapter dalmerixAdapter;
    public CircularProgressBar progressBar;
    public BmListLoader bookmarkLoader;

    public void onClickBack(View v) {
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark_dalmerix);

        // The spinner stays visible from here until one of the callbacks hides it or the activity
        // finishes.
        progressBar = (CircularProgressBar) findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        bookmarkLoader = new BmListLoader();
        Bm_List_Response bm_list_response = new Bm_List_Response();
        Bm_List_Result bm_list_result = new Bm_List_Result();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", 0);
        int userId = sharedPreferences.getInt("user_id", 0);

        // The adapter receives the user id from preferences, which reads as 0 when the key is
        // missing.
        dalmerixAdapter = new QuestionAdapter(new ArrayList<>(), this, userId);

        RecyclerView dalmerixRecyclerView = findViewById(R.id.dalmerixRV);
        dalmerixRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        dalmerixRecyclerView.setAdapter(dalmerixAdapter);

        // Passes this activity as the ListLoadCallback. The request is asynchronous, so the
        // adapter is already bound when results arrive.
        bookmarkLoader.loadList(this, userId, 1);
    }

    @Override
    public void showList(List<Bm_List_Result> results, Bm_List_Response response) {
        progressBar.setVisibility(View.GONE);
        if (results != null) {
            // The cast requires the loader to hand back an ArrayList; any other List type would
            // throw ClassCastException. The adapter holds this same list object.
            dalmerixAdapter.items = (ArrayList<Bm_List_Result>) results;
            dalmerixAdapter.notifyDataSetChanged();
        } else {
            // finish runs before startActivity, so the error page replaces this screen instead of
            // stacking on it, and Back from PageNotFound skips it.
            finish();
            startActivity(new Intent(this, PageNotFound.class));
        }
    }

    @Override
    public void showMessage(String message, boolean isMaintenance) {
        showError(message, isMaintenance);
    }

    @Override
    public void showError(String message, boolean isMaintenance) {
        finish();
        startActivity(new Intent(this, ConnectionFail.class).putExtra("isMaintenance", isMaintenance));
    }

    @Override
    public void onBookmarkLoaded(Bookmark_Response bookmark_response) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(BookmarkDALMERIX.this,"Removed Successfully",Toast.LENGTH_SHORT).show();
    }
}
