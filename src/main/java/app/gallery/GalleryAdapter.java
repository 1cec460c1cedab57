/*
 * Shows the photos of one album in a RecyclerView, using the same item layout as the album list.
 * Each cell loads its image with Picasso from the gallery upload path plus the item's image name,
 * and gets a GalleryImageClickListener. When results arrive, GalleryResponseCallback replaces the
 * public items list and calls notifyDataSetChanged.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.MyInsti_Gallery_Result;
import com.alsavia.myinstitutor.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class GalleryAdapter extends RecyclerView.Adapter {
	
		/**
		 * This list must be non-null before the first layout pass, because getItemCount calls
		 * size() on it.
		 */
		public ArrayList<MyInsti_Gallery_Result> items;
		
	
		public GalleryAdapter(ArrayList<MyInsti_Gallery_Result> insti_gallery_results, Context context, int i) {
			items = insti_gallery_results;
			
			}

		@Override
		public int getItemCount() {
			return items.size();
			}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			
			// The cast holds because onCreateViewHolder only ever creates GalleryImageHolder.
			GalleryAdapter.GalleryImageHolder imageHolder = (GalleryAdapter.GalleryImageHolder) holder;
			
			
			
			// Unlike the URL in AlbumAdapter, this path has no crop segment.
			String url = "https://uploads.example/my/uploads/institutes/gallery/"+items.get(position).getImage();
			
			Picasso.get().load(url).into(imageHolder.image, null);
			
		imageHolder.itemView.setOnClickListener(new GalleryImageClickListener(this));
			}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myinsti_gallery_item, parent, false);
			return new GalleryImageHolder(view);
			}
		
		
		
		
		public class GalleryImageHolder extends RecyclerView.ViewHolder {
			
			public ImageView image;
			
			public GalleryImageHolder(View itemView) {
				super(itemView);
				
				image = itemView.findViewById(R.id.img);
				
				
				}

			}
		
	}
