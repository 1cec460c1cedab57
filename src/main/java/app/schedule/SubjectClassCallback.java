/*
 * Converts the reply to the book video request into a single ClassLoadListener call: a true status
 * passes the whole body on, and anything else reports a failure.
 */
package app.schedule;

import com.alsavia.myinstitutor.Model.ClassResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubjectClassCallback implements Callback<ClassResponse> {

    public final ClassRepository.ClassLoadListener listener;

    public SubjectClassCallback(ClassRepository repository, ClassRepository.ClassLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ClassResponse> call, Response<ClassResponse> response) {
        // Retrofit returns no body for non-2xx replies, so those errors are reported with
        // isMaintenance true, just like a false status.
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
        // A request that gets no HTTP response is reported as "Connection Fail" with isMaintenance
        // false.
        listener.onLoadFailed("Connection Fail", false);
    }
}
