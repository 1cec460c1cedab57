/*
 * Receives the reply to an FCM update request and takes no action on success or failure. The
 * FcmUpdateTarget given to the constructor is discarded.
 */
package app.fcm;

import com.alsavia.myinstitutor.Model.FcmUpdateResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FcmUpdateCallback implements Callback<FcmUpdateResponse> {
    public FcmUpdateCallback(FcmUpdateTarget target) { }

    @Override
    public void onResponse(Call<FcmUpdateResponse> call, Response<FcmUpdateResponse> response) {
        // Interface-mandated empty override
    }

    @Override
    public void onFailure(Call<FcmUpdateResponse> call, Throwable t) {
        // Interface-mandated empty override
    }
}
