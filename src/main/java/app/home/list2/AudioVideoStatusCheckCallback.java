/*
 * Handles the Retrofit reply to an audio/video status check and forwards it to the
 * AudioVideoCategory screen. onStatusLoaded runs only for a non-null body with status true. Any
 * other reply from the server gives onError with true, and a request that never got a reply gives
 * onError with false.
 */
package app.home.list2;

import com.alsavia.myinstitutor.Home.Videos.AudioVideoCategory;
import com.alsavia.myinstitutor.Model.AudioVideoStatusModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AudioVideoStatusCheckCallback implements Callback<AudioVideoStatusModel> {
    public final AudioVideoCallbacks.AudioVideoCallback view;

    /**
     * Only view is kept, and it must be castable to AudioVideoCategory.
     */
    public AudioVideoStatusCheckCallback(AudioVideoCallbacks callbacks, AudioVideoCallbacks.AudioVideoCallback view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<AudioVideoStatusModel> call, Response<AudioVideoStatusModel> response) {
        AudioVideoStatusModel model = response.body();
        if (model != null && model.isStatus()) {
            ((AudioVideoCategory) view).onStatusLoaded(model);
        } else {
            ((AudioVideoCategory) view).onError("Something wrong", true);
        }
    }

    @Override
    public void onFailure(Call<AudioVideoStatusModel> call, Throwable t) {
        t.getMessage();
        ((AudioVideoCategory) view).onError("Something wrong", false);
    }
}
