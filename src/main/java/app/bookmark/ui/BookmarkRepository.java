/*
 * Builds the bookmark API call for one item, enqueues it and reports to the given callback: a
 * status-true body goes to onBookmarkLoaded, anything else to showError.
 */
package app.bookmark.ui;

import app.ApiClient;
import app.api.ApiService;

import com.alsavia.myinstitutor.Model.Bookmark_Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the bookmark toggle for one item (on a bookmarked item it removes the bookmark) and reports
 * the outcome to the screen.
 */
public class BookmarkRepository {

    /** Implemented by the bookmark screens. */
    public interface BookmarkCallback {
        void onBookmarkLoaded(Bookmark_Response response);

        void showError(String message, boolean isMaintenance);
    }

    /**
     * Runs asynchronously and returns before the server answers; conId is the item id and type the
     * bookmark type, both passed unchanged to getQuestionBookmark.
     */
    public void requestBookmark(final BookmarkCallback callback, int userId, int type, int conId) {
        ApiClient.getClient().create(ApiService.class).getQuestionBookmark("YOUR_API_KEY", userId, type, conId)
                .enqueue(new Callback<Bookmark_Response>() {
                    @Override
                    public void onResponse(Call<Bookmark_Response> call, Response<Bookmark_Response> response) {
                        // A null body or a false status is reported with isMaintenance true and a
                        // transport failure with false, so the screen can tell the two cases
                        // apart.
                        if (response.body() != null && response.body().isStatus()) {
                            callback.onBookmarkLoaded(response.body());
                        } else {
                            callback.showError("Something wrong", true);
                        }
                    }

                    @Override
                    public void onFailure(Call<Bookmark_Response> call, Throwable t) {
                        callback.showError("Connection Fail", false);
                    }
                });
    }
}
