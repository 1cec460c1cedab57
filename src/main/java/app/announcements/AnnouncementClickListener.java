/*
 * Handles a tap on one announcement row and opens News_2 with that row's id, title, description,
 * image name and author as extras. The selected values are first copied from the adapter's list
 * into the adapter's selected fields. Both the row's position and its HomeNews object are captured
 * when AnnouncementsAdapter binds the row.
 */
package app.announcements;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alsavia.myinstitutor.Home.News.News_2;
import com.alsavia.myinstitutor.Model.HomeNews;

public class AnnouncementClickListener implements View.OnClickListener {
    public final int position;
    public final AnnouncementsAdapter adapter;
    public final HomeNews announcement;

    public AnnouncementClickListener(AnnouncementsAdapter adapter, int position, HomeNews announcement) {
        this.adapter = adapter;
        this.position = position;
        this.announcement = announcement;
    }

    @Override
    public void onClick(View view) {
        // This logs the previous selection because it runs before the fields are overwritten. On
        // the first tap both values are null.
        Log.e("adapter", "onClick: heading: " + adapter.selectedTitle + "   des: " + adapter.selectedDescription);
        // The fields are read from items by position, while the log below uses the announcement
        // object captured at bind time. Both refer to the same row as long as the list is
        // unchanged.
        adapter.selectedId = adapter.items.get(position).getId();
        adapter.selectedTitle = adapter.items.get(position).getTitle();
        adapter.selectedDescription = adapter.items.get(position).getDescription();
        adapter.selectedAuthor = adapter.items.get(position).getAuthor();
        adapter.selectedImage = adapter.items.get(position).getImage();

        Log.e("TAG", "news: image name: " + announcement.getImage());

        Intent intent = new Intent(adapter.context, News_2.class);
        intent.putExtra("id", adapter.selectedId);
        intent.putExtra("title", adapter.selectedTitle);
        intent.putExtra("description", adapter.selectedDescription);
        intent.putExtra("image", adapter.selectedImage);
        intent.putExtra("author", adapter.selectedAuthor);
        adapter.context.startActivity(intent);
        // startActivity does not wait for the new screen, so this line runs as soon as the launch
        // is queued.
        Log.e("TAG", "onClick: ok");
    }
}
