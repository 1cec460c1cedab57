/*
 * Lists bookmarked notes for the category given in the launching Intent's "type" extra; for
 * example, Bookmark_1's capsule handler passes 3. The category is read once in onCreate and passed
 * to both BmListLoader and BookmarkAdapter2, so the request and the rows use the same value.
 * Results come back through the same callbacks as the other bookmark screens. A list fills the
 * adapter, null opens PageNotFound, and messages or errors open ConnectionFail with the
 * maintenance flag.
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
import app.bookmark.ui.BookmarkAdapter2;
import app.bookmark.ui.BookmarkRepository;

import java.util.ArrayList;
import java.util.List;

public class BookmarkNotes extends BaseActivity implements BmListLoader.ListLoadCallback, BookmarkRepository.BookmarkCallback {

    public BookmarkAdapter2 notesAdapter;
    public CircularProgressBar progressBar;
    public BmListLoader bookmarkLoader;

    /**
     * Read from the "type" extra. It is 0 when the extra is absent, in which case category 0 is
     * requested.
     */
    public int bookmarkType;

    public void onClickBack(View v) {
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark_notes);

        bookmarkType = getIntent().getIntExtra("type", 0);

        progressBar = (CircularProgressBar) findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        bookmarkLoader = new BmListLoader();
        Bm_List_Response bm_list_response = new Bm_List_Response();
        Bm_List_Result bm_list_result = new Bm_List_Result();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", 0);
        int userId = sharedPreferences.getInt("user_id", 0);

       // The adapter also gets the user id and category, so rows work with the same category this
       // screen loaded.
       notesAdapter = new BookmarkAdapter2(new ArrayList<>(), this, userId, bookmarkType);

        RecyclerView notesRV = findViewById(R.id.notesRV);
        notesRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        notesRV.setAdapter(notesAdapter);

        bookmarkLoader.loadList(this, userId, bookmarkType);

    }

    @Override
    public void showList(List<Bm_List_Result> results, Bm_List_Response response) {
        progressBar.setVisibility(View.GONE);
        if (results != null) {
            // The cast needs an ArrayList from the loader; the adapter then shares the loader's
            // list object.
            notesAdapter.items = (ArrayList<Bm_List_Result>) results;
            notesAdapter.notifyDataSetChanged();
        } else {
            // Finishing first removes this screen from the back stack before PageNotFound opens.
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
        // Called after a bookmark removal completes. It only hides the spinner and confirms with a
        // toast, leaving the adapter's rows untouched.
        progressBar.setVisibility(View.GONE);
        Toast.makeText(BookmarkNotes.this,"Removed Successfully",Toast.LENGTH_SHORT).show();
    }
}
