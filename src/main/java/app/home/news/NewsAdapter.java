/*
 * Binds a list of HomeNews items into news_item rows for a RecyclerView, each showing the item's
 * picture, title and author. onCreateViewHolder inflates a row and keeps its three views in a
 * NewsViewHolder. onBindViewHolder then fills those views and attaches a NewsClickListener that
 * remembers the row position. The public fields from newsId to image are written by that listener
 * on each click, not by the adapter.
 */
package app.home.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.HomeNews;
import com.alsavia.myinstitutor.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter {
    public ArrayList<HomeNews> news;
    public Context context;
    public int newsId;
    public String title;
    public String description;
    public String author;
    public String image;

    /**
     * The list is held by reference, not copied, so later edits by the caller reach this adapter
     * but show only after a notify call.
     */
    public NewsAdapter(ArrayList<HomeNews> news, Context context,String type) {
        this.news=news;
        this.context=context;
    }

    @Override
    public int getItemCount() {
        return news.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a NewsViewHolder.
        NewsViewHolder newsViewHolder=(NewsViewHolder)holder;
        HomeNews news2=news.get(position);
        // The picture path is a fixed upload folder followed directly by the item's image name.
        String url= "https://uploads.example/my/uploads/news/" + news2.getImage();
        // Picasso replaces any earlier request aimed at the same recycled ImageView, so a reused
        // row does not end up with the previous item's picture; the null callback means no success
        // or error notice.
        Picasso.get().load(url).into(newsViewHolder.image, null);
        newsViewHolder.title.setText(news.get(position).getTitle());
        newsViewHolder.author.setText(news.get(position).getAuthor());
        // Only the position is captured; the listener reads the list at that index when the click
        // happens.
        newsViewHolder.itemView.setOnClickListener(new NewsClickListener(this,position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item,parent,false);
        return new NewsViewHolder(view);
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public TextView author;
        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.images);
            title=itemView.findViewById(R.id.text1);
            author=itemView.findViewById(R.id.text2);
        }
    }
}
