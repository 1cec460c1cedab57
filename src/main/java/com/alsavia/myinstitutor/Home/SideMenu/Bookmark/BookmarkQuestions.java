/*
 * Lists bookmarked questions through one of two request paths chosen by the launching Intent. When
 * the "isLDC" extra is true, onCreate calls get_bookmark_list with the "subType" extra, and
 * BmListCallback passes the reply to the loader and back to this activity. Otherwise
 * BmListLoader.loadList fetches by the "type" category. Both paths end in showList, showMessage or
 * showError, so display and error handling match either way. QuestionAdapter3 receives the user
 * id, category, LDC flag and sub-type.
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

import app.ApiClient;
import app.api.ApiService;
import app.bookmark.ui.BmListLoader;
import app.bookmark.ui.BookmarkRepository;
import app.bookmark.ui.BmListCallback;
import app.bookmark.ui.QuestionAdapter3;

import java.util.ArrayList;
import java.util.List;

public class BookmarkQuestions extends BaseActivity implements BmListLoader.ListLoadCallback, BookmarkRepository.BookmarkCallback {

    public QuestionAdapter3 questionsAdapter;
    public CircularProgressBar progressBar;
    public BmListLoader bookmarkLoader;

    public int bookmarkType;
    /**
     * Chooses the request path in onCreate; false when the extra is absent.
     */
    public boolean isLdc;
    /**
     * Used as the request parameter on the LDC path and handed to the adapter; null when the extra
     * is missing.
     */
    public String subType;
    public void onClickBookmark(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark_questions);

        bookmarkType = getIntent().getIntExtra("type", 0);

        isLdc = getIntent().getBooleanExtra("isLDC", false);
        String pscType = getIntent().getStringExtra("pscType");
        subType = getIntent().getStringExtra("subType");

        progressBar = (CircularProgressBar) findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        bookmarkLoader = new BmListLoader();
        Bm_List_Response bm_list_response = new Bm_List_Response();
        Bm_List_Result bm_list_result = new Bm_List_Result();

        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", 0);
        int userId = sharedPreferences.getInt("user_id", 0);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // This activity is passed to the adapter twice. The adapter also receives the same LDC
        // flag and sub-type that the request below uses.
        questionsAdapter = new QuestionAdapter3(new ArrayList<>(), this, userId, bookmarkType, this, isLdc, subType);

        RecyclerView questionsRV = findViewById(R.id.bookmarkquestionsRV);
        questionsRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        questionsRV.setAdapter(questionsAdapter);

        // LDC bookmarks are fetched by sub-type rather than by category, so bookmarkType is not
        // sent on this path.
        if(isLdc) {
            ApiClient.getClient().create(ApiService.class).get_bookmark_list("YOUR_API_KEY", userId, subType)
                    .enqueue(new BmListCallback(bookmarkLoader, this));
        }
        else
            bookmarkLoader.loadList(this, userId, bookmarkType);
    }

    @Override
    public void showList(List<Bm_List_Result> results, Bm_List_Response response) {
        progressBar.setVisibility(View.GONE);
        if (results != null) {
            // This adapter keeps its rows in a field named results rather than items; the cast
            // still needs an ArrayList.
            questionsAdapter.results = (ArrayList<Bm_List_Result>) results;
            questionsAdapter.notifyDataSetChanged();
        } else {
            // Finishing before starting PageNotFound keeps this screen off the back stack.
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
        Toast.makeText(BookmarkQuestions.this,"Removed Successfully",Toast.LENGTH_SHORT).show();
    }
}
