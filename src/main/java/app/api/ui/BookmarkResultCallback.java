package app.api.ui;

import com.alsavia.myinstitutor.Model.Bookmark_Response;

import p.b_2;
import p.d_2;
import p.x;

/**
 * Reports a bookmark response to the view; the presenter argument is not kept.
 */
public class BookmarkResultCallback implements d_2<Bookmark_Response> {
    public final BookmarkPresenter.BookmarkView view;

    public BookmarkResultCallback(BookmarkPresenter presenter, BookmarkPresenter.BookmarkView view) { this.view = view; }

    @Override
    public void a(b_2<Bookmark_Response> call, x<Bookmark_Response> response) {
        Bookmark_Response result = response.b;

        // All three checks must pass before the nested status is read, so a missing body or result
        // shows the retry message.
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
