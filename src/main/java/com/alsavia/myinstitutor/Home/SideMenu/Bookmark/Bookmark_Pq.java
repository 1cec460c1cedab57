/*
 * Shows a user's bookmarked questions of one type in a vertical list and reacts to results from a
 * list loader and a bookmark repository. onCreate reads the type from the intent and the user id
 * from shared preferences, wires an empty QuestionAdapter to the RecyclerView and starts the load
 * with this activity as callback. showList fills the adapter, or leaves for a not-found screen
 * when no list arrives, while a loader error closes the screen in favour of the connection-failure
 * screen. Bookmark removals report back through onBookmarkLoaded.
 */
package com.alsavia.myinstitutor.Home.SideMenu.Bookmark;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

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
import util.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public class Bookmark_Pq extends BaseActivity implements BmListLoader.ListLoadCallback, BookmarkRepository.BookmarkCallback {

    public int type;

    public BmListLoader loader;
    public QuestionAdapter adapter;
    public CircularProgressBar progressBar;

    @Override
    public void showError(String message, boolean maintenance) {
        finish();
        startActivity(
                new Intent(Bookmark_Pq.this, ConnectionFail.class)
                        .putExtra("isMaintenance", maintenance)
        );
    }

    @Override
    public void showMessage(String message, boolean maintenance) {
        finish();
        startActivity(
                new Intent(Bookmark_Pq.this, ConnectionFail.class)
                        .putExtra("isMaintenance", maintenance)
        );
    }

    public void onClickback(View v){finish();}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark__pq);

        progressBar= findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.GONE);
        loader = new BmListLoader();
        // Defaults to 0 when the intent carries no type; the same value goes to the loader below.
        this.type = getIntent().getIntExtra("type",0);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        SharedPreferences sp = getSharedPreferences("user_and_institute_id", 0);
        // A missing id reads as 0 and is still passed to both the adapter and the loader.
        int userId = sp.getInt("user_id",0);

        adapter = new QuestionAdapter(new ArrayList(),this,userId);
        RecyclerView view = findViewById(R.id.pqRV);
        ViewHelper.setLinearLayoutManager(RecyclerView.VERTICAL,false,view);
        view.setAdapter(adapter);
        loader.loadList(this, userId, type );
    }

    @Override
    public void showList(List<Bm_List_Result> list, Bm_List_Response response) {
        progressBar.setVisibility(View.GONE);
        if(list != null) {
            // Replaces the adapter's backing list outright; the cast requires the loader to hand
            // over an ArrayList, and notifyDataSetChanged is what makes the RecyclerView redraw.
            adapter.items= (ArrayList) list;
            adapter.notifyDataSetChanged();
        } else {
            // A null list counts as no data: this screen closes and the not-found screen opens
            // instead.
            finish();
            startActivity(new Intent(Bookmark_Pq.this, PageNotFound.class));
        }
    }

    @Override
    public void onBookmarkLoaded(Bookmark_Response response) {
        progressBar.setVisibility(View.GONE);
        // Only a success toast is shown; the response content and the displayed list are left as
        // they are.
        Toast.makeText(Bookmark_Pq.this,"Removed Successfully",Toast.LENGTH_SHORT).show();
    }
}
