/*
 * Handles the Retrofit reply for the album list. A body with a true status and a non-null list
 * fills the album screen's adapter and refreshes it. A null list, a null body or a false status
 * shows a toast instead, and a network failure is only logged. The listener passed to the
 * constructor must be the Myinsti_Gallery screen, because both response branches cast it to that
 * type.
 */
package app.gallery;

import android.util.Log;
import android.widget.Toast;

import com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.Gallery.Myinsti_Gallery;
import com.alsavia.myinstitutor.Model.MyInsti_Album_Response;
import com.alsavia.myinstitutor.Model.MyInsti_Album_Result;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlbumResponseCallback implements Callback<MyInsti_Album_Response> {

	public final AlbumListenerHost.AlbumListener listener;
	public AlbumResponseCallback(AlbumListenerHost host, AlbumListenerHost.AlbumListener listener) {
		this.listener = listener;
		}

	@Override
	public void onResponse(Call<MyInsti_Album_Response> call, Response<MyInsti_Album_Response> response) {

	MyInsti_Album_Response result = response.body();
	// Gson writes a null body as "null" here, so this log line runs before the null check without
	// throwing.
	Log.e("TAG", "onResponse: response: " + new Gson().toJson(result) );

	if(result != null && result.isStatus()) {
	List<MyInsti_Album_Result> albumResults = result.getMyInsti_album_results();
	// The listener is the album screen that owns the adapter
	Myinsti_Gallery gallery = (Myinsti_Gallery) listener;
	String json = new Gson().toJson(result);
	if (albumResults != null) {
		AlbumAdapter adapter = gallery.adapter;
		// This points the adapter at the parsed list instead of copying it. The cast throws
		// ClassCastException unless the list is an ArrayList at runtime.
		adapter.albums = (ArrayList<MyInsti_Album_Result>) albumResults;
		adapter.notifyDataSetChanged();
		} else {
		Toast.makeText(gallery, "Server not responding...", Toast.LENGTH_SHORT).show();
		}
	Log.e("TAG", "onCreate: respo: " + json);
		}
		else {
		Myinsti_Gallery gallery = (Myinsti_Gallery) listener;
		Toast.makeText(gallery, "Something wrong", Toast.LENGTH_SHORT).show();
		}
		}

	@Override
	public void onFailure(Call<MyInsti_Album_Response> call, Throwable t) {
		Log.e("TAG", "onFailure: " + t.getMessage() );
		}
	}
