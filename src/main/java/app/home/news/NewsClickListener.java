/*
 * Opens the News_2 screen for one news row. On click it copies the clicked item's id, title,
 * description, author and image name into the adapter's public fields, then from those fields into
 * Intent extras. The position is fixed at bind time and indexes whatever the adapter's list holds
 * when the click arrives.
 */
package app.home.news;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.News.News_2;

public class NewsClickListener implements View.OnClickListener {
    public final NewsAdapter adapter;
    public final int position;

    public NewsClickListener(NewsAdapter newsAdapter, int position) {
        this.adapter = newsAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // These adapter fields are overwritten on every click, so they hold only the most recent
        // click's values.
        adapter.newsId = adapter.news.get(position).getId();
        adapter.title = adapter.news.get(position).getTitle();
        adapter.description = adapter.news.get(position).getDescription();
        adapter.author = adapter.news.get(position).getAuthor();
        adapter.image = adapter.news.get(position).getImage();

        // The extra keys "id", "title", "description", "image" and "author" are the names the
        // receiving screen has to read.
        Intent i = new Intent(adapter.context, News_2.class);
        i.putExtra("id", adapter.newsId);
        i.putExtra("title", adapter.title);
        i.putExtra("description", adapter.description);
        i.putExtra("image", adapter.image);
        i.putExtra("author", adapter.author);
        adapter.context.startActivity(i);
    }
}
