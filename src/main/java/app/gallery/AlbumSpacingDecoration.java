/*
 * Adds a 16-pixel gap to the left, right and bottom of every item. Only the item at adapter
 * position 0 also gets a top gap.
 */
package app.gallery;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AlbumSpacingDecoration extends RecyclerView.ItemDecoration {

	public AlbumSpacingDecoration(int spacing) {
		
		}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int spacingInPixels = 16;

		// Set left and right margin
		outRect.left = spacingInPixels;
		outRect.right = spacingInPixels;

		// Set bottom margin
		outRect.bottom = spacingInPixels;

		// Set top margin for the first item
		RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
		// The value stays -1 when no holder is found, so that view gets no top gap.
		int position = -1;
		if (viewHolder != null)
			position = viewHolder.getAdapterPosition();

		if (position == 0) {
			outRect.top = spacingInPixels;
			}
		}
	}
