/*
 * Delivers the reply to a scheduled or special video request to the ClassLoadListener, passing the
 * body on only when its status is true.
 */
package app.schedule;

import com.alsavia.myinstitutor.Model.ClassResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScheduleCallback implements Callback<ClassResponse> {

    public final ClassRepository.ClassLoadListener listener;

    public ScheduleCallback(ClassRepository repository, ClassRepository.ClassLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ClassResponse> call, Response<ClassResponse> response) {
        // A null body covers both an empty reply and any non-2xx reply, and it is reported like a
        // false status, with isMaintenance true.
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
        // Failures that produce no HTTP response are reported with isMaintenance false.
        listener.onLoadFailed("Connection Fail", false);
    }
}
