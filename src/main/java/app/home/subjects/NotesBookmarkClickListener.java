/*
 * Toggles a note's bookmark: it asks the adapter's helper to post the bookmark, then flips the
 * stored flag and redraws only that row.
 */
package app.home.subjects;

import android.view.View;

import com.alsavia.myinstitutor.Model.NotesResult;

import app.api.ui.BookmarkPresenter;

public class NotesBookmarkClickListener implements View.OnClickListener {
    public final NotesAdapter adapter;
    public final int position;
    public final NotesResult result;
    public final int itemIndex;

    public NotesBookmarkClickListener(NotesAdapter adapter, int position, NotesResult result, int itemIndex) {
        this.adapter = adapter;
        this.position = position;
        this.result = result;
        this.itemIndex = itemIndex;
    }

    @Override
    public void onClick(View v) {
        adapter.itemHelper.postBookmark((BookmarkPresenter.BookmarkView) adapter.context, adapter.subjectId, 6, position);
        // The new flag comes from the captured result, not from the list entry: 0 becomes 1, and
        // any other value, such as 1 or 2, becomes 0.
        if (result.getBookmark_status() == 0) {
            adapter.notes.get(itemIndex).setBookmark_status(1);
        } else {
            adapter.notes.get(itemIndex).setBookmark_status(0);
        }
        adapter.notifyItemChanged(itemIndex);
    }
}
