package app.gallery;

import android.util.Log;
import android.widget.Toast;

import com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.Gallery.Myinsti_Gallery_2;
import com.alsavia.myinstitutor.Model.MyInsti_Gallery_Response;
import com.alsavia.myinstitutor.Model.MyInsti_Gallery_Result;

import d.g.d.j_2;

import java.util.ArrayList;
import java.util.List;

import p.b_2;
import p.d_2;
import p.x;

public class GalleryResponseCallback implements d_2<MyInsti_Gallery_Response> {
    public final GalleryListenerHost.GalleryListener listener;
	public GalleryResponseCallback(GalleryListenerHost host, GalleryListenerHost.GalleryListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(b_2<MyInsti_Gallery_Response> call, x<MyInsti_Gallery_Response> response) {

        MyInsti_Gallery_Response result = response.b;
        Log.e("TAG", "onResponse: response: " + new j_2().e(result) );

        if(result != null && result.isStatus()) {
            List<MyInsti_Gallery_Result> galleryResults = result.getMyInsti_gallery_results();
            // The listener is the gallery screen that owns the adapter
            Myinsti_Gallery_2 gallery = (Myinsti_Gallery_2) listener;
            String json = new j_2().e(result);
            if (galleryResults != null) {
                GalleryAdapter adapter = gallery.galleryAdapter;
                // Replaces the adapter's list rather than copying it, and the cast requires the
                // response to hold an ArrayList.
                adapter.items = (ArrayList<MyInsti_Gallery_Result>) galleryResults;
                adapter.notifyDataSetChanged();
            } else {
                // A successful status with no result list is still reported to the user as a
                // failure.
                Toast.makeText(gallery, "Server not responding...", Toast.LENGTH_SHORT).show();
            }
            Log.e("TAG", "onCreate: title: " + gallery.toolbar.getTitle() + "   respo: " + json);
        }
        else {
            Myinsti_Gallery_2 gallery = (Myinsti_Gallery_2) listener;
            Toast.makeText(gallery, "Something wrong", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void b(b_2<MyInsti_Gallery_Response> call, Throwable t) {
        // A network failure is only logged; the screen keeps whatever list it already had.
        Log.e("TAG", "onFailure: " + t.getMessage() );
    }
}
