/*
 * Handles a bookmark request's reply for a BookmarkView. The server's bookmark status is shown
 * only when the body exists, its status flag is true and the nested result is non-null. Any other
 * reply shows a retryable message.
 */
package app.api.ui;

import com.alsavia.myinstitutor.Model.Bookmark_Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookmarkStatusCallback implements Callback<Bookmark_Response> {
    public final BookmarkPresenter.BookmarkView view;

    public BookmarkStatusCallback(BookmarkPresenter presenter, BookmarkPresenter.BookmarkView view) { this.view = view; }

    @Override
    public void onResponse(Call<Bookmark_Response> call, Response<Bookmark_Response> response) {
        Bookmark_Response result = response.body();

        if (result != null && result.isStatus() && result.getBookmark_result() != null) {
            view.showStatus(result.getBookmark_result().getStatus());
        } else {
            view.showMessage("Something went wrong", true);
        }
    }

    @Override
    public void onFailure(Call<Bookmark_Response> call, Throwable t) {
        // A failed call is reported without the retry option.
        view.showMessage("Connection failed", false);
    }
}
