/*
 * Toggles a video's bookmark when its control is tapped. The request is posted through the
 * adapter's model, and the local row is flipped and redrawn at once, without waiting for the
 * server's answer.
 */
package app.home.list2;

import android.view.View;

import com.alsavia.myinstitutor.Model.VideosResult;

import app.api.ui.BookmarkPresenter;

public class BookmarkClickListener implements View.OnClickListener {
    public final VideosAdapter adapter;
    public final int position;
    public final int categoryId;
    public final int subId;
    public final VideosResult result;

    public BookmarkClickListener(VideosAdapter adapter, int categoryId, int subId, VideosResult result, int position) {
        this.adapter = adapter;
        this.categoryId = categoryId;
        this.subId = subId;
        this.result = result;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context must implement BookmarkPresenter.BookmarkView, since it is cast to
        // that type to receive the result.
        adapter.model.postBookmark((BookmarkPresenter.BookmarkView) adapter.context, categoryId, 5, subId);
        // Flips 0 to 1 and any other value to 0; for example, a status of 1 becomes 0.
        if (result.getBookmark_status() == 0) {
            adapter.videos.get(position).setBookmark_status(1);
        } else {
            adapter.videos.get(position).setBookmark_status(0);
        }
        adapter.refreshItem(position);
    }
}
