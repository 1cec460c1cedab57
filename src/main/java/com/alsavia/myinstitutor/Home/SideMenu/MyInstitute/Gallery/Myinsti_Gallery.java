/*
 * Lists the photo albums of the institute whose id is saved under institute_id in the
 * user_and_institute_id preferences, or 0 when none is saved. onCreate puts an empty AlbumAdapter
 * in a two-column staggered grid, then enqueues one asynchronous getInstiAlbum request.
 * AlbumResponseCallback receives the reply along with the AlbumListenerHost and this activity,
 * which is passed as its AlbumListener.
 */
package com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.Gallery;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.Model.MyInsti_Album_Response;
import com.alsavia.myinstitutor.Model.MyInsti_Album_Result;
import com.alsavia.myinstitutor.R;

import app.ApiClient;
import app.api.ApiService;
import app.gallery.AlbumAdapter;
import app.gallery.AlbumListenerHost;
import app.gallery.AlbumResponseCallback;
import app.gallery.AlbumSpacingDecoration;

import java.util.ArrayList;

public class Myinsti_Gallery extends BaseActivity implements AlbumListenerHost.AlbumListener {

    /**
     * Created in onCreate and handed, together with this activity, to AlbumResponseCallback.
     */
    public AlbumListenerHost presenter;
    public MyInsti_Album_Result albumResult;
    public AlbumAdapter adapter;
    public RecyclerView recyclerView;

    public void onClickMyinstitute(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinsti__gallery);

        MyInsti_Album_Response response = new MyInsti_Album_Response();
        albumResult = new MyInsti_Album_Result();

        //Presenter
        presenter = new AlbumListenerHost();

        //Set Adapter
        adapter = new AlbumAdapter(new ArrayList<>(), this);

        //Recycler View
        recyclerView = findViewById(R.id.masonry_grid);
        // Two vertical columns. Items of different heights are packed into whichever column is
        // shorter, which gives the masonry grid.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Gap handed to AlbumSpacingDecoration; its unit and how it is split between items are
        // decided there.
        int spacing = 16;
        AlbumSpacingDecoration albumSpacingDecoration = new AlbumSpacingDecoration(spacing);
        recyclerView.addItemDecoration(albumSpacingDecoration);

        //Fetch Data
        // The albums of the stored institute.
        ApiClient.getClient().create(ApiService.class).getInstiAlbum("YOUR_API_KEY", getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("institute_id", 0)).enqueue(new AlbumResponseCallback(presenter, this));
    }
}
