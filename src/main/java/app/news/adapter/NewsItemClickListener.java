/*
 * Opens the news detail activity for one row: on a tap it copies the item at the stored position
 * into the adapter's shared fields and passes them on as Intent extras.
 */
package app.news.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.News.Myinsti_News2;

public class NewsItemClickListener implements View.OnClickListener {

    public final NewsAdapter adapter;
    public final int position;

    public NewsItemClickListener(NewsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Logs the shared fields before they are updated, so it shows the previously tapped item's
        // values, or null on the first tap.
        Log.e("adapter", "onClick: heading: " + adapter.title + "   des: " + adapter.description);
        // position is the index captured when the row was bound.
        adapter.newsId = adapter.newsList.get(position).getId();
        adapter.title = adapter.newsList.get(position).getTitle();
        adapter.description = adapter.newsList.get(position).getDescription();
        adapter.author = adapter.newsList.get(position).getAuthor();
        adapter.image = adapter.newsList.get(position).getImage();

        // The activity is started from the adapter's context with extras id, title, description,
        // image and author.
        Intent newsIntent = new Intent(adapter.context, Myinsti_News2.class);

        newsIntent.putExtra("id", adapter.newsId);
        newsIntent.putExtra("title", adapter.title);
        newsIntent.putExtra("description", adapter.description);
        newsIntent.putExtra("image", adapter.image);
        newsIntent.putExtra("author", adapter.author);

        adapter.context.startActivity(newsIntent);
        Log.e("TAG", "onClick: ok");
    }
}
