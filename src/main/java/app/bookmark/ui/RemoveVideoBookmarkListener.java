/*
 * Confirms and then removes one bookmarked video from a VideoAdapter, sending the bookmark request
 * with the user id, a fixed type of 5 and the video id. The adapter's context must implement
 * BookmarkRepository.BookmarkCallback, since it is cast to that type.
 */
package app.bookmark.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class RemoveVideoBookmarkListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final int type;
    public final int userId;
    public final int videoId;
    public final int position;

    public RemoveVideoBookmarkListener(VideoAdapter ac, int t, int uid, int vid, int pos) {
        this.adapter = ac;
        this.type = t;
        this.userId = uid;
        this.videoId = vid;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setTitle("Remove Item");
        builder.setMessage("Do you want to remove this from your bookmarked list ?");
        builder.setNegativeButton("No", null);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // found by id: positions shift after each removal
                int index = 0;
                while (index < adapter.items.size() && adapter.items.get(index).getId() != videoId) index++;
                // Reaching the end means no item has this id, for example after it was already
                // removed, so nothing is sent. With ids [10, 20, 30] and videoId 20, the loop
                // stops at index 1, and that row is removed and notified.
                if (index == adapter.items.size()) return;
                adapter.items.remove(index);
                adapter.dialogHelper.requestBookmark((BookmarkRepository.BookmarkCallback) adapter.context, userId, 5, videoId);
                adapter.notifyItemRemoved(index);
            }
        });
        builder.show();
    }
}
