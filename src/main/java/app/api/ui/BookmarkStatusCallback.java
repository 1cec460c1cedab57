package app.api.ui;

import com.alsavia.myinstitutor.Model.Bookmark_Response;

import p.b_2;
import p.d_2;
import p.x;

/**
 * Has the same behaviour as BookmarkResultCallback; the presenter argument is ignored here too.
 */
public class BookmarkStatusCallback implements d_2<Bookmark_Response> {
    public final BookmarkPresenter.BookmarkView view;

    public BookmarkStatusCallback(BookmarkPresenter presenter, BookmarkPresenter.BookmarkView view) { this.view = view; }

    @Override
    public void a(b_2<Bookmark_Response> call, x<Bookmark_Response> response) {
        Bookmark_Response result = response.b;

        // A missing body or missing bookmark result falls through to the retry message instead of
        // throwing.
        if (result != null && result.isStatus() && result.getBookmark_result() != null) {
            view.showStatus(result.getBookmark_result().getStatus());
        } else {
            view.showMessage("Something went wrong", true);
        }
    }

    @Override
    public void b(b_2<Bookmark_Response> call, Throwable t) {
        view.showMessage("Connection failed", false);
    }
}
