/*
 * Handles the Retrofit reply for one album's photos. A body with a true status and a non-null list
 * replaces the photo screen's adapter list and refreshes it. A null list shows a "Server not
 * responding" toast, while a null body or a false status shows "Something wrong". A network
 * failure is only logged. The listener given to the constructor must be the Myinsti_Gallery_2
 * screen, since both response branches cast it to that type.
 */
package app.gallery;

import android.util.Log;
import android.widget.Toast;

import com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.Gallery.Myinsti_Gallery_2;
import com.alsavia.myinstitutor.Model.MyInsti_Gallery_Response;
import com.alsavia.myinstitutor.Model.MyInsti_Gallery_Result;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GalleryResponseCallback implements Callback<MyInsti_Gallery_Response> {
    public final GalleryListenerHost.GalleryListener listener;
	public GalleryResponseCallback(GalleryListenerHost host, GalleryListenerHost.GalleryListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<MyInsti_Gallery_Response> call, Response<MyInsti_Gallery_Response> response) {

        // Retrofit's body() is null for a non-2xx HTTP status, and the null check below sends that
        // case to the "Something wrong" toast.
        MyInsti_Gallery_Response result = response.body();
        Log.e("TAG", "onResponse: response: " + new Gson().toJson(result) );

        if(result != null && result.isStatus()) {
            List<MyInsti_Gallery_Result> galleryResults = result.getMyInsti_gallery_results();
            // The listener is the gallery screen that owns the adapter
            Myinsti_Gallery_2 gallery = (Myinsti_Gallery_2) listener;
            String json = new Gson().toJson(result);
            if (galleryResults != null) {
                GalleryAdapter adapter = gallery.adapter;
                // The adapter now shares the parsed list. The cast throws ClassCastException
                // unless that list is an ArrayList at runtime.
                adapter.items = (ArrayList<MyInsti_Gallery_Result>) galleryResults;
                adapter.notifyDataSetChanged();
            } else {
                Toast.makeText(gallery, "Server not responding...", Toast.LENGTH_SHORT).show();
            }
            // This runs after both inner branches, so the response is logged even when the results
            // list is null.
            Log.e("TAG", "onCreate: respo: " + json);
        }
        else {
            Myinsti_Gallery_2 gallery = (Myinsti_Gallery_2) listener;
            Toast.makeText(gallery, "Something wrong", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<MyInsti_Gallery_Response> call, Throwable t) {
        Log.e("TAG", "onFailure: " + t.getMessage() );
    }
}
