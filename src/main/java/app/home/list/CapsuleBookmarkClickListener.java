/*
 * Toggles the bookmark of one capsule row. It posts the bookmark request through the adapter's
 * presenter, flips the local status, then rebinds that row so the button image changes at once.
 */
package app.home.list;

import android.view.View;

import app.api.ui.BookmarkPresenter;

public class CapsuleBookmarkClickListener implements View.OnClickListener {
    public final CapsuleAdapter adapter;
    public final int position;

    public CapsuleBookmarkClickListener(CapsuleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context must implement BookmarkPresenter.BookmarkView, or this cast
        // throws.
        adapter.bookmarkRepository.postBookmark(
                (BookmarkPresenter.BookmarkView) adapter.context,
                adapter.type, 3, adapter.capsules.get(position).getCapsules_id()
        );
        // Only 0 becomes 1, and any other value becomes 0; for example, both 1 and 2 become 0.
        if (adapter.capsules.get(position).getBookmark_status() == 0) {
            adapter.capsules.get(position).setBookmark_status(1);
        } else {
            adapter.capsules.get(position).setBookmark_status(0);
        }
        adapter.notifyItemChanged(position);
    }
}
