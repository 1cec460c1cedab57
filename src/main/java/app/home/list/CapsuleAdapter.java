/*
 * Shows capsule items in a RecyclerView, one row per entry in the capsules list, each with a
 * heading, a description, a fixed icon and a bookmark button whose image follows the entry's
 * bookmark status. Each bind wires three listeners to the row, and each one gets this adapter and
 * the row position: a row tap, an overflow menu tap and a bookmark toggle. The listeners read
 * context, type, capsules and bookmarkRepository straight from the adapter. The row tap listener
 * also writes fileName, heading and description back into it.
 */
package app.home.list;

import util.ViewHelper;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.CapsuleResult;
import com.alsavia.myinstitutor.R;

import app.api.ui.BookmarkPresenter;

import java.util.ArrayList;

public class CapsuleAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Passed on unchanged as the type argument of every bookmark post.
     */
    public final int type;
    /**
     * Holds the same list object the caller passed in, and the capsule fetcher appends pages to it
     * in place, so getItemCount grows with it.
     */
    public final ArrayList<CapsuleResult> capsules;
    /**
     * One presenter per adapter, shared by the bookmark listeners of all rows.
     */
    public BookmarkPresenter bookmarkRepository = new BookmarkPresenter();
    /**
     * Filled by the row tap listener just before it starts the detail screen.
     */
    public String fileName, description, heading;


    public CapsuleAdapter(ArrayList<CapsuleResult> capsuleResult, Context context, int type) {
        this.capsules = capsuleResult;
        this.context = context;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return capsules.size();
    }


    public class CapsuleHolder extends RecyclerView.ViewHolder {

        public TextView headingText;
        public TextView descriptionText;
        public ImageView image;
        public ImageButton moreButton, bookmarkButton;


        public CapsuleHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image1);
            headingText = (TextView) itemView.findViewById(R.id.text1);
            descriptionText = (TextView) itemView.findViewById(R.id.text2);
            moreButton = (ImageButton) itemView.findViewById(R.id.more);
            bookmarkButton = (ImageButton) itemView.findViewById(R.id.bookmark);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a CapsuleHolder for every view type.
        CapsuleHolder capsuleholder = (CapsuleHolder) holder;
        capsuleholder.image.setImageResource(R.drawable.notes_capsules);
        capsuleholder.headingText.setText(capsules.get(position).getHeading());
        capsuleholder.descriptionText.setText(capsules.get(position).getDescription());
        // New listeners replace the ones from the holder's previous bind, so a recycled row acts
        // on the position it now shows.
        capsuleholder.itemView.setOnClickListener(new CapsuleClickListener(this, position));

        ImageButton button = capsuleholder.moreButton;
        button.setOnClickListener(new CapsuleMenuClickListener(this, position, button));
        capsuleholder.bookmarkButton.setOnClickListener(new CapsuleBookmarkClickListener(this, position));

        // Drawable ids for the bookmarked and not bookmarked states
        if (capsules.get(position).getBookmark_status() == 1) {
            capsuleholder.bookmarkButton.setImageResource(2131230881);
        } else {
            capsuleholder.bookmarkButton.setImageResource(2131230883);

        }


    }

   
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewHelper.inflate(parent, R.layout.capsule_3_item, parent, false);
        return new CapsuleHolder(v);
    }

}
