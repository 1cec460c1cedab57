/*
 * Sends comment requests through Retrofit and reports the results to a CommentCallback. addComment
 * posts one comment and passes on the server's message when it succeeds. loadComments fetches the
 * comment list for a class and type. Both return at once after enqueue. A missing body, a false
 * status and a transport error all end in onError with the same generic text.
 */
package app.home.list2;

import com.alsavia.myinstitutor.Model.AddCommentResponse;
import com.alsavia.myinstitutor.Model.Comment;
import com.alsavia.myinstitutor.Model.CommentsResponse;

import java.util.List;

import app.ApiClient;
import app.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentRepository {

    /**
     * On Android, Retrofit delivers enqueued callbacks on the main thread by default, so these
     * methods may touch views.
     */
    public interface CommentCallback {
        void onCommentsLoaded(List<Comment> comments);

        void onCommentAdded(String message);

        void onError(String message);
    }

    /**
     * flag and text are sent as given, and a new ApiService is created on every call.
     */
    public void addComment(CommentCallback callback, int userId, int classId, int flag, String text) {
        ApiClient.getClient().create(ApiService.class).addComments("YOUR_API_KEY", userId, classId, flag, text).enqueue(new Callback<AddCommentResponse>() {
            @Override
            public void onResponse(Call<AddCommentResponse> call, Response<AddCommentResponse> response) {
                AddCommentResponse response2 = response.body();
                // The server's message is passed on only when the body exists and its status is
                // true.
                if (response2 != null && response2.isStatus()) {
                    callback.onCommentAdded(response2.getMessage());
                } else {
                    callback.onError("Something wrong");
                }
            }

            @Override
            public void onFailure(Call<AddCommentResponse> call, Throwable t) {
                callback.onError("Something wrong");
            }
        });
    }

    /**
     * type is forwarded unchanged to getComments, together with classId.
     */
    public void loadComments(CommentCallback callback, int classId, int type) {
        ApiClient.getClient().create(ApiService.class).getComments("YOUR_API_KEY", classId, type).enqueue(new Callback<CommentsResponse>() {
            @Override
            public void onResponse(Call<CommentsResponse> call, Response<CommentsResponse> response) {
                CommentsResponse categoryResponse = response.body();
                if (categoryResponse != null && categoryResponse.getStatus()) {
                    // The list is handed over exactly as the body holds it.
                    callback.onCommentsLoaded(categoryResponse.getComments());
                } else {
                    callback.onError("Something wrong");
                }
            }

            @Override
            public void onFailure(Call<CommentsResponse> call, Throwable t) {
                t.getMessage();
                callback.onError("Something wrong");
            }
        });
    }
}
