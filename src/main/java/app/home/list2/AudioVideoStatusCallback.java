/*
 * Turns a Retrofit audio/video status reply into a call on the waiting screen. A body whose status
 * flag is set goes to onStatusLoaded. A missing body or a false flag becomes onError with the
 * maintenance flag true, and a transport failure becomes onError with it false.
 */
package app.home.list2;

import com.alsavia.myinstitutor.Home.Videos.AudioVideoCategory;
import com.alsavia.myinstitutor.Model.AudioVideoStatusModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AudioVideoStatusCallback implements Callback<AudioVideoStatusModel> {
    /**
     * Both callback methods cast this to AudioVideoCategory, so it must be that screen.
     */
    public final AudioVideoCallbacks.AudioVideoCallback view;

    /**
     * The callbacks argument is not stored; only view is kept.
     */
    public AudioVideoStatusCallback(AudioVideoCallbacks callbacks, AudioVideoCallbacks.AudioVideoCallback view) {
        this.view = view;
    }


    @Override
    public void onResponse(Call<AudioVideoStatusModel> call, Response<AudioVideoStatusModel> response) {
        AudioVideoStatusModel statusModel = response.body();
        if (statusModel != null && statusModel.isStatus()) {
            ((AudioVideoCategory) view).onStatusLoaded(statusModel);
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
