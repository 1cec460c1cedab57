/*
 * Opens a follow-up bookmark screen when a bookmark row is tapped, choosing the target from the
 * bookmark's main type. "pq" and "pdf" pass the numeric type to their own screens. "qa", "ins" and
 * "dalmerix" share one screen that gets the sub-type and a true isLDC flag, and any other type
 * does nothing. Each branch first checks connectivity and does nothing when offline.
 */
package app.bookmark.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.NetworkUtils;

import com.alsavia.myinstitutor.Home.SideMenu.Bookmark.BookmarkNotes;
import com.alsavia.myinstitutor.Home.SideMenu.Bookmark.BookmarkQuestions;
import com.alsavia.myinstitutor.Home.SideMenu.Bookmark.Bookmark_1;
import com.alsavia.myinstitutor.Home.SideMenu.Bookmark.Bookmark_Pq;
import com.alsavia.myinstitutor.Model.BookmarkModel;

public class BookmarkClickListener implements View.OnClickListener {
    public final BookmarkAdapter adapter;
    public final BookmarkModel bookmark;

    public BookmarkClickListener(BookmarkAdapter ac, BookmarkModel b) {
        this.adapter = ac;
        this.bookmark = b;
    }

    @Override
    public void onClick(View v) {
        // The adapter's listener must be a Bookmark_1 instance, or this cast throws; it also
        // serves as the Context that starts the next activity.
        Activity activity = (Bookmark_1) adapter.listener;
        String mainType = bookmark.getMainType();
        // Opens the bookmark screen that belongs to the bookmark's main type
        switch (mainType) {
            case "pq": {
                String type = bookmark.getType();
                if (NetworkUtils.isConnected(activity)) {
                    // The type string must be a decimal integer; for example "3" becomes the int
                    // 3, while an empty or non-numeric value throws NumberFormatException.
                    activity.startActivity(new Intent(activity, Bookmark_Pq.class).putExtra("type", Integer.parseInt(type)));
                }
                break;
            }
            case "pdf": {
                String type = bookmark.getType();
                if (NetworkUtils.isConnected(activity)) {
                    Intent intent = new Intent(activity, BookmarkNotes.class);
                    intent.putExtra("type", Integer.parseInt(type));
                    activity.startActivity(intent);
                }
                break;
            }
            case "qa":
            case "ins":
            case "dalmerix": {
                String subType = bookmark.getSubType();
                if (NetworkUtils.isConnected(activity)) {
                    Intent intent = new Intent(activity, BookmarkQuestions.class);
                    intent.putExtra("subType", subType);
                    intent.putExtra("isLDC", true);
                    activity.startActivity(intent);
                }
                break;
            }
            default:
                break;
        }
    }
}
