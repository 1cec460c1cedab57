/*
 * Groups the two listener contracts for trolls: an empty marker for the list loader and a like
 * listener told of success or error.
 */
package app.trolls;

import com.alsavia.myinstitutor.Model.TrollsLikeResponse;

public class TrollsCallbacks {

    public interface TrollsLoadListener {

    }

    public interface TrollsLikeListener {

        void showError(String message, boolean trolls_likes);
        void onLikeSuccess(TrollsLikeResponse trolls);
    }
}
