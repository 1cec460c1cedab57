/*
 * Shows a list of HomeNews items as rows with a cover image, title and author, and opens a detail
 * screen when a row is tapped. onBindViewHolder fills a NewsViewHolder and attaches a
 * NewsItemClickListener holding the row's position. That listener writes the tapped item's fields
 * into this adapter's public newsId, title, description, image and author fields before sending
 * them on in an Intent.
 */
package app.news.adapter;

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

    public Context context;
    public ArrayList<HomeNews> newsList;

    /**
     * Written by NewsItemClickListener on each tap; they hold the last tapped item's values, not
     * per-row data.
     */
    public int newsId;
    public String title, description, image, author;

    public NewsAdapter(ArrayList<HomeNews> newsList, Context context) {
        this.newsList = newsList;
        this.context = context;
    }

    // ✅ ViewHolder
    public class NewsViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView title, author;

        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.images);
            title = itemView.findViewById(R.id.text1);
            author = itemView.findViewById(R.id.text2);
        }
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
        // Each bind reads the item at this position; the click listener attached below keeps the
        // same position and reads newsList at that index only when tapped.
        HomeNews myInsti_news = newsList.get(position);

        // The item's image name is appended to the institute news crop folder; Picasso loads it
        // asynchronously with no callback.
        String imagePath = "https://portal.example/my/uploads/institutes/news/crop/" + myInsti_news.getImage();

        Picasso.get()
                .load(imagePath)
                .into(newsViewHolder.image, null);

        newsViewHolder.title.setText(newsList.get(position).getTitle());
        newsViewHolder.author.setText(newsList.get(position).getAuthor());

        // OPEN ACTIVITY FROM HERE
        holder.itemView.setOnClickListener(new NewsItemClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.myinsti_news_item, parent, false);
        return new NewsViewHolder(view);
    }
}
