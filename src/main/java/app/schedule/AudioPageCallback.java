/*
 * Turns the Retrofit result of a paged audio request into exactly one ClassLoadListener call: a
 * body whose status is true goes to onClassLoaded, and every other outcome becomes onLoadFailed.
 */
package app.schedule;

import com.alsavia.myinstitutor.Model.ClassResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AudioPageCallback implements Callback<ClassResponse> {

    public final ClassRepository.ClassLoadListener listener;

    public AudioPageCallback(ClassRepository repository, ClassRepository.ClassLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ClassResponse> call, Response<ClassResponse> response) {
        // Retrofit leaves body() null for non-2xx replies, so HTTP errors land here with
        // isMaintenance true, the same as a reply whose status is false.
        ClassResponse classResponse = response.body();
        if (classResponse != null) {
            if (classResponse.getStatus()) {
                listener.onClassLoaded(classResponse);
            } else {
                listener.onLoadFailed("Something wrong", true);
            }
        } else {
            listener.onLoadFailed("Something wrong", true);
        }
    }

    @Override
    public void onFailure(Call<ClassResponse> call, Throwable t) {
        listener.onLoadFailed("Connection Fail", false);
    }
}
