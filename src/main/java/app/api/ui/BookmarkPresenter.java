/*
 * Sends a bookmark request for one question and user through Retrofit and reports the outcome to a
 * BookmarkView. Success shows the server's bookmark status; anything else shows a message with a
 * retry flag.
 */
package app.api.ui;

import com.alsavia.myinstitutor.Model.Bookmark_Response;

import app.ApiClient;
import app.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookmarkPresenter {
    public interface BookmarkView {
        void showMessage(String message, boolean retry);
        void showStatus(int status);
    }

    public void postBookmark(BookmarkView view, int questionId, int userId, int action) {
        ApiService service = ApiClient.getClient().create(ApiService.class);
        Call<Bookmark_Response> call = service.getQuestionBookmark("YOUR_API_KEY", questionId, userId, action);
        call.enqueue(new Callback<Bookmark_Response>() {
            @Override
            public void onResponse(Call<Bookmark_Response> call, Response<Bookmark_Response> response) {
                Bookmark_Response result = response.body();

                // A null body, which Retrofit gives for a non-2xx reply, and a false status flag
                // are both reported with retry on. Only a transport or conversion failure in
                // onFailure turns retry off.
                if (result != null && result.isStatus()) {
                    view.showStatus(result.getBookmark_result().getStatus());
                } else {
                    view.showMessage("Something went wrong", true);
                }
            }

            @Override
            public void onFailure(Call<Bookmark_Response> call, Throwable t) {
                view.showMessage("Connection failed", false);
            }
        });
    }
}
