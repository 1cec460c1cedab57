package app.dalmerix;

import android.view.View;

import com.alsavia.myinstitutor.Model.DALMERIXResult;

/**
 * Bookmarks or un-bookmarks a DALMERIX question (bookmark type 1) and flips its icon.
 */
public class BookmarkClickListener implements View.OnClickListener {
    public final DalmerixAdapter adapter;
    public final int questionId;
    public final DALMERIXResult result;
    public final int position;

    public BookmarkClickListener(DalmerixAdapter adapter, int questionId, DALMERIXResult result, int position) {
        this.adapter = adapter;
        this.questionId = questionId;
        this.result = result;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // mode holds the user id (DALMERIX_4 hands it over)
        adapter.presenter.postBookmark(adapter.listener, adapter.mode, 1, questionId);
        // Flips the icon at once without waiting for the reply. The new value comes from result,
        // so result must be the row at position.
        adapter.items.get(position).setBookmark_status(result.getBookmark_status() == 0 ? 1 : 0);
        adapter.notifyItemChanged(position);
    }
}
