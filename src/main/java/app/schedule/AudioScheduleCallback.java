/*
 * Handles the reply to a scheduled or special audio request, passing a body on to the
 * ClassLoadListener only when its status is true.
 */
package app.schedule;

import com.alsavia.myinstitutor.Model.ClassResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AudioScheduleCallback implements Callback<ClassResponse> {

    public final ClassRepository.ClassLoadListener listener;

    public AudioScheduleCallback(ClassRepository repository, ClassRepository.ClassLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ClassResponse> call, Response<ClassResponse> response) {
        // A null body (which includes any non-2xx reply) and a false status both report "Something
        // wrong" with isMaintenance true.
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
        // Errors that yield no HTTP response at all are reported with isMaintenance false.
        listener.onLoadFailed("Connection Fail", false);
    }
}
