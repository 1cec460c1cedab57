/*
 * Fills a grid of menu cells, each showing a MenuItem2's icon resource and title. Each cell gets a
 * MenuClickListener keyed by its position, and that position decides which screen opens. The
 * context is public so the listener can start activities from it.
 */
package app.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.R;

import java.util.ArrayList;

public class MenuAdapter extends RecyclerView.Adapter {
	
		public ArrayList<MenuItem2> items;
		public Context context;
		
		
		public MenuAdapter(ArrayList<MenuItem2> items, Context context) {
			
			this.items = items;
			
			this.context = context;
			
			
			}

		@Override
		public int getItemCount() {
			return items.size();
			}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			
			MenuAdapter.MenuItemHolder itemHolder = (MenuAdapter.MenuItemHolder) holder;
			
			// MenuItem2 holds a resource id rather than a loaded drawable, so the icon is set
			// straight from that id.
			itemHolder.image.setImageResource(items.get(position).imageResId);
			
			itemHolder.label.setText(items.get(position).title);
			
			// The listener captures the position at bind time. Reordering the items list therefore
			// changes which screen each cell launches.
			itemHolder.itemView.setOnClickListener(new MenuClickListener(this, position));
			}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myinsti_grid_item, parent ,false);
			
			return new MenuItemHolder(view);
			}
		
		
		
		
		public class MenuItemHolder extends RecyclerView.ViewHolder {
			
			public ImageView image;
			public TextView label;
			
			public MenuItemHolder(View itemView) {
				super(itemView);
				
				 // These ids come from the grid item layout, not from the gallery item layout.
				 image = itemView.findViewById(R.id.images);
				 label = itemView.findViewById(R.id.labels);
				
				}

			}
		
	}
