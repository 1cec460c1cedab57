/*
 * Shows bookmarked items as heading and description rows. Row taps and menu taps go to separate
 * listener objects, and the adapter handles the bookmark button itself. Removing a row deletes it
 * from the shared list at once, then sends the toggle request through BookmarkRepository, which
 * reports the outcome to the hosting context as a BookmarkCallback. Later rows are rebound so that
 * listeners built with a position see the shifted indexes.
 */
package app.bookmark.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.Bm_List_Result;
import com.alsavia.myinstitutor.R;

import java.util.ArrayList;

/**
 * Lists bookmarked notes (course 6) or capsules: a tap opens the item, the menu reports it and the
 * bookmark button removes it.
 */
public class BookmarkAdapter2 extends RecyclerView.Adapter<BookmarkAdapter2.ItemViewHolder> {
    /**
     * The backing list is kept by reference, so removals here also change the caller's list.
     */
    public ArrayList<Bm_List_Result> items;
    public Context context;
    public int userId;
    /** The bookmark type of the list: 6 notes, otherwise capsules. */
    public int courseId;
    /** File name and heading of the last opened note. */
    public String title;
    public String subtitle;
    public BookmarkRepository repository = new BookmarkRepository();

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView headingText;
        public TextView descriptionText;
        public ImageButton moreButton;
        public ImageButton bookmarkButton;

        public ItemViewHolder(View v) {
            super(v);
            headingText = v.findViewById(R.id.heading);
            descriptionText = v.findViewById(R.id.description);
            moreButton = v.findViewById(R.id.more);
            bookmarkButton = v.findViewById(R.id.bookmark);
        }
    }

    /**
     * The context must implement BookmarkRepository.BookmarkCallback, because the bookmark button
     * casts it to one; type is stored as courseId and sent as the bookmark type.
     */
    public BookmarkAdapter2(ArrayList<Bm_List_Result> items, Context context, int userId, int type) {
        this.items = items;
        this.context = context;
        this.userId = userId;
        this.courseId = type;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bookmark_notes_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        final Bm_List_Result item = items.get(position);
        holder.headingText.setText(item.getHeading());
        holder.descriptionText.setText(item.getDescription());
        holder.itemView.setOnClickListener(new SubjectItemClickListener(this, position));
        holder.moreButton.setOnClickListener(new ItemMenuListener(this, position, holder.moreButton));
        holder.bookmarkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is found by object at tap time because the bound position may be stale
                // after earlier removals; a second tap on an item already removed gets -1 and does
                // nothing.
                int index = items.indexOf(item);
                if (index < 0) {
                    return;
                }
                items.remove(index);
                repository.requestBookmark((BookmarkRepository.BookmarkCallback) context, userId, courseId, item.getId());
                notifyItemRemoved(index);
                // Rows after the removed one are rebound so their click and menu listeners get new
                // positions; for example, with 5 items and index 1 removed, the size becomes 4 and
                // rows 1 to 3 are refreshed.
                notifyItemRangeChanged(index, items.size() - index);
            }
        });
    }
}
