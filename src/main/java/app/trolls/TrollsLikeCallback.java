/*
 * Forwards the result of a like request to the like listener. A true status passes the response to
 * onLikeSuccess, while a false status, a missing body or a network failure calls showError.
 */
package app.trolls;

import com.alsavia.myinstitutor.Model.TrollsLikeResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrollsLikeCallback implements Callback<TrollsLikeResponse> {
    public final TrollsCallbacks.TrollsLikeListener likeListener;

    public TrollsLikeCallback(TrollsCallbacks trollsCallbacks, TrollsCallbacks.TrollsLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    @Override
    public void onResponse(Call<TrollsLikeResponse> call, Response<TrollsLikeResponse> response) {

        // A null body takes the same error path as a false status.
        TrollsLikeResponse trolls = response.body();

        if (trolls != null && trolls.isStatus()) {

            likeListener.onLikeSuccess(trolls);
        }
        else {

            // The flag is true for a reply that came back unusable and false from onFailure, so
            // the listener can tell the two cases apart.
            likeListener.showError("Something wrong", true);
        }
    }

    @Override
    public void onFailure(Call<TrollsLikeResponse> call, Throwable throwable) {

        String error = throwable.getMessage();
        likeListener.showError("Something wrong", false);

    }
}
