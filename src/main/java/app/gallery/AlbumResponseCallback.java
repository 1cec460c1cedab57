package app.gallery;

import android.util.Log;
import android.widget.Toast;

import com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.Gallery.Myinsti_Gallery;
import com.alsavia.myinstitutor.Model.MyInsti_Album_Response;
import com.alsavia.myinstitutor.Model.MyInsti_Album_Result;

import d.g.d.j_2;

import java.util.ArrayList;
import java.util.List;

import p.b_2;
import p.d_2;
import p.x;

public class AlbumResponseCallback implements d_2<MyInsti_Album_Response> {

	public final AlbumListenerHost.AlbumListener listener;
	public AlbumResponseCallback(AlbumListenerHost host, AlbumListenerHost.AlbumListener listener) {
		this.listener = listener;
		}

	@Override
	public void a(b_2<MyInsti_Album_Response> call, x<MyInsti_Album_Response> response) {

	MyInsti_Album_Response result = response.b;
	Log.e("TAG", "onResponse: response: " + new j_2().e(result) );

	if(result != null && result.isStatus()) {
	List<MyInsti_Album_Result> albumResults = result.getMyInsti_album_results();
	// The listener is the album screen that owns the adapter
	Myinsti_Gallery gallery = (Myinsti_Gallery) listener;
	String json = new j_2().e(result);
	if (albumResults != null) {
		AlbumAdapter adapter = gallery.albumAdapter;
		// The adapter now shares the response's list, and the cast requires it to be an ArrayList.
		adapter.albums = (ArrayList<MyInsti_Album_Result>) albumResults;
		adapter.notifyDataSetChanged();
		} else {
		Toast.makeText(gallery, "Server not responding...", Toast.LENGTH_SHORT).show();
		}
	// toolbar must already be set on the screen, or this log throws a NullPointerException.
	Log.e("TAG", "onCreate: title: " + gallery.toolbar.getTitle() + "   respo: " + json);
		}
		else {
		Myinsti_Gallery gallery = (Myinsti_Gallery) listener;
		Toast.makeText(gallery, "Something wrong", Toast.LENGTH_SHORT).show();
		}
		}

	@Override
	public void b(b_2<MyInsti_Album_Response> call, Throwable t) {
		Log.e("TAG", "onFailure: " + t.getMessage() );
		}
	}
