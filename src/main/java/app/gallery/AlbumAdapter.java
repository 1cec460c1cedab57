/*
 * Shows album cover images in a RecyclerView. Each row is inflated from the gallery item layout,
 * and Picasso loads its image from a URL built from the album's image name. A tap opens that
 * album's photos through AlbumClickListener. The album list and context are public so
 * AlbumResponseCallback can swap in fresh results and the click listener can start activities.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.MyInsti_Album_Result;
import com.alsavia.myinstitutor.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AlbumAdapter extends RecyclerView.Adapter {

    /**
     * AlbumResponseCallback replaces this whole list, and it must never be null because
     * getItemCount calls size() on it.
     */
    public ArrayList<MyInsti_Album_Result> albums;
    public Context context;
    
	public AlbumAdapter(ArrayList<MyInsti_Album_Result> albums, Context context) {
        this.albums = albums;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates AlbumImageHolder instances.
        AlbumImageHolder imageHolder = (AlbumImageHolder) holder;

        // The URL is a fixed crop path plus the image name. String concatenation turns a null name
        // into the text "null" at the end of the path.
        String url = "https://uploads.example/my/uploads/institutes/album/crop/" + albums.get(position).getImage();
        Picasso.get().load(url).into(imageHolder.image, null);

        // Set the click listener
        imageHolder.itemView.setOnClickListener(new AlbumClickListener(this, position));
    }
	
	@Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myinsti_gallery_item, parent, false);
        return new AlbumImageHolder(view);
    }
	
    public class AlbumImageHolder extends RecyclerView.ViewHolder {
        public ImageView image;
                
		public AlbumImageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);
            
        }
    }
}
