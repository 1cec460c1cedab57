/*
 * Shows the photos of one album, chosen by the album_id extra from the caller. The id is read once
 * into albumId, given to GalleryAdapter, and sent as the argument of the getInstiGallery request,
 * so the adapter and the fetched data name the same album. The setup mirrors the album list: an
 * empty adapter sits in a two-column staggered grid with the same spacing decoration, and the
 * asynchronous reply goes to GalleryResponseCallback along with the GalleryListenerHost and this
 * activity.
 */
package com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.Gallery;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.Model.MyInsti_Gallery_Response;
import com.alsavia.myinstitutor.Model.MyInsti_Gallery_Result;
import com.alsavia.myinstitutor.R;

import app.ApiClient;
import app.api.ApiService;
import app.gallery.AlbumSpacingDecoration;
import app.gallery.GalleryAdapter;
import app.gallery.GalleryListenerHost;
import app.gallery.GalleryResponseCallback;

import java.util.ArrayList;

public class Myinsti_Gallery_2 extends BaseActivity implements GalleryListenerHost.GalleryListener {

    public GalleryListenerHost presenter;
    public MyInsti_Gallery_Result galleryResult;
    public GalleryAdapter adapter;
    public RecyclerView recyclerView;

    public int albumId;

    public void onClickMyinsti_Gallery(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinsti__gallery_2);

        // Defaults to 0 when the extra is absent, and that 0 is then passed unchanged to both the
        // adapter and the request.
        albumId = getIntent().getIntExtra("album_id",0);

        MyInsti_Gallery_Response response = new MyInsti_Gallery_Response();
        galleryResult = new MyInsti_Gallery_Result();

        //Presenter
        presenter = new GalleryListenerHost();

        //Set Adapter
        adapter = new GalleryAdapter(new ArrayList<>(), this, albumId);

        //Recycler View
        recyclerView = findViewById(R.id.masonry_grid);
        // Same two-column staggered grid and spacing of 16 as the album list, so both screens line
        // up alike.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        int spacing = 16;
        AlbumSpacingDecoration albumSpacingDecoration = new AlbumSpacingDecoration(spacing);
        recyclerView.addItemDecoration(albumSpacingDecoration);

        //Fetch Data
        Log.e("TAG", "getInstitute: id:" + albumId);
        ApiClient.getClient().create(ApiService.class).getInstiGallery("YOUR_API_KEY", albumId).enqueue(new GalleryResponseCallback(presenter, this));
    }
}
