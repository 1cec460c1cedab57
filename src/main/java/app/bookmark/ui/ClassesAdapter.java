/*
 * Binds a list of BookmarkClasses_Model entries to rows that each hold an image, a text and a
 * second image. The list is kept by reference and read on every bind, so the caller must notify
 * the adapter after changing it.
 */
package app.bookmark.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import util.ViewHelper;

import com.alsavia.myinstitutor.Model.BookmarkClasses_Model;
import com.alsavia.myinstitutor.R;

import java.util.ArrayList;

public class ClassesAdapter extends RecyclerView.Adapter {
    public ArrayList<BookmarkClasses_Model> bookmarks;

    public ClassesAdapter(ArrayList<BookmarkClasses_Model> bms) {
        this.bookmarks = bms;
    }

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int pos) {
        ClassesViewHolder holder = (ClassesViewHolder) holder1;
        BookmarkClasses_Model model = bookmarks.get(pos);

        // getImage1 and getImage2 go to setImageResource, so they must be drawable resource ids,
        // not paths or URLs.
        holder.leftImage.setImageResource(model.getImage1());
        holder.text.setText(model.getText1());
        holder.rightImage.setImageResource(model.getImage2());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewHelper.inflate(parent, R.layout.bookmark_classes_item, parent, false);
        return new ClassesViewHolder(view);
    }

    public class ClassesViewHolder extends RecyclerView.ViewHolder {
        public ImageView leftImage, rightImage;
        public TextView text;

        /**
         * Looks up the three views once per holder, so binding a row does not search the layout
         * again.
         */
        public ClassesViewHolder(View v) {
            super(v);
            leftImage = (ImageView) v.findViewById(R.id.image1);
            text = (TextView) v.findViewById(R.id.text1);
            rightImage = (ImageView) v.findViewById(R.id.image2);
        }
    }
}
