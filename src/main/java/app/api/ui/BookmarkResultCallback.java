/*
 * A standalone Retrofit callback for a bookmark request. It forwards the inner bookmark status to
 * a BookmarkView when the reply is present, successful and carries a bookmark result, and
 * otherwise shows a message. The presenter argument is not stored.
 */
package app.api.ui;

import com.alsavia.myinstitutor.Model.Bookmark_Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookmarkResultCallback implements Callback<Bookmark_Response> {
    public final BookmarkPresenter.BookmarkView view;

    public BookmarkResultCallback(BookmarkPresenter presenter, BookmarkPresenter.BookmarkView view) { this.view = view; }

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
        // Retry is off here, unlike the retryable message for a bad reply.
        view.showMessage("Connection failed", false);
    }
}
