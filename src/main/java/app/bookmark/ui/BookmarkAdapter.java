/*
 * Shows one row per BookmarkModel in a RecyclerView and gives each row a BookmarkClickListener
 * that holds this adapter and that row's model. The list is kept by reference, so changes to it
 * show only after the caller notifies the adapter. BookmarkClickListener reads the listener passed
 * in and casts it to the Bookmark_1 activity to start the next screen.
 */
package app.bookmark.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import util.ViewHelper;

import com.alsavia.myinstitutor.Model.BookmarkModel;
import com.alsavia.myinstitutor.R;

import java.util.List;

public class BookmarkAdapter extends RecyclerView.Adapter {
    public List<BookmarkModel> bookmarks;
    public OnBookmarkClickListener listener;

    public BookmarkAdapter(Context ctx, List<BookmarkModel> bms, OnBookmarkClickListener l) {
        this.bookmarks = bms;
        this.listener = l;
    }

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int pos) {
        BookmarkViewHolder holder = (BookmarkViewHolder) holder1;
        BookmarkModel bookmark = bookmarks.get(pos);

        holder.nameText.setText(bookmark.getName());
        holder.itemView.setOnClickListener(new BookmarkClickListener(this, bookmark));

        // The content block is hidden when the model has no name; setting visibility on every bind
        // stops a recycled row from keeping a previous item's state.
        holder.contentLayout.setVisibility(bookmark.getName() != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewHelper.inflate(parent, R.layout.bookmark_item, parent, false);
        return new BookmarkViewHolder(view);
    }

    public interface OnBookmarkClickListener {
    }

    public class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public RelativeLayout contentLayout;

        public BookmarkViewHolder(View v) {
            super(v);
            ImageView imageView = (ImageView) v.findViewById(R.id.icon);
            nameText = (TextView) v.findViewById(R.id.nameTV);
            contentLayout = (RelativeLayout) v.findViewById(R.id.contentLyt);
        }
    }
}
