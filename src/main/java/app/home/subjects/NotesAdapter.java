/*
 * Shows a subject's notes as RecyclerView rows. Each row has a fixed capsule image, a heading, a
 * description, a bookmark button and a more button. Binding attaches three click listeners, each
 * given this adapter and the row position: one for the bookmark, one for the row and one for the
 * more menu. The notes list is public. NotesFetcher grows it page by page by appending to it and
 * calling notifyDataSetChanged.
 */
package app.home.subjects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ui.BookmarkPresenter;

import com.alsavia.myinstitutor.Model.NotesResult;
import com.alsavia.myinstitutor.R;

import java.util.ArrayList;

public class NotesAdapter extends RecyclerView.Adapter {
    public ArrayList<NotesResult> notes;
    public final Context context;
    public String query, filter;
    public BookmarkPresenter itemHelper = new BookmarkPresenter();
    public final int subjectId;

    public NotesAdapter(ArrayList<NotesResult> results, Context context, int subjectId){
        this.notes = results;
        this.context = context;
        this.subjectId = subjectId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        return new NotesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.subjects_3_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        final NotesViewHolder holder = (NotesViewHolder) viewHolder;
        holder.image.setImageResource(R.drawable.notes_capsules);
        holder.heading.setText(notes.get(i).getHeading());
        holder.description.setText(notes.get(i).getDescription());
        final int notesId = notes.get(i).getNotes_id();
        final NotesResult item = notes.get(i);
        // Listeners keep the position from bind time. After any change to notes the rows must be
        // rebound, as notifyDataSetChanged does, or a listener acts on whatever entry now sits at
        // that index.
        holder.bookmarkButton.setOnClickListener(new NotesBookmarkClickListener(this,notesId,item,i));
        // A bookmark status of 1 shows the filled icon and any other value shows the outline. The
        // icon is set in both branches because rows are reused.
        if (item.getBookmark_status()==1){
            holder.bookmarkButton.setImageResource(R.drawable.ic_bookmark_post);
        }
        else {
            holder.bookmarkButton.setImageResource(R.drawable.ic_bookmark_post_border);
        }
        holder.itemView.setOnClickListener(new NotesFileClickListener(this,i));
        holder.moreButton.setOnClickListener(new NotesMoreClickListener(this,i,holder.moreButton));
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    public class NotesViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView heading,description;
        public ImageButton moreButton, bookmarkButton;

        public NotesViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image1);
            heading = itemView.findViewById(R.id.text1);
            description = itemView.findViewById(R.id.text2);
            moreButton = itemView.findViewById(R.id.more);
            bookmarkButton = itemView.findViewById(R.id.bookmark);
        }
    }
}
