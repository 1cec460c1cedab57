/*
 * Maps the Retrofit result of a paged video request onto the ClassLoadListener: a true status
 * passes the whole body on, and anything else reports a failure.
 */
package app.schedule;

import com.alsavia.myinstitutor.Model.ClassResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassPageCallback implements Callback<ClassResponse> {

    public final ClassRepository.ClassLoadListener listener;

    public ClassPageCallback(ClassRepository repository, ClassRepository.ClassLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ClassResponse> call, Response<ClassResponse> response) {
        // Because Retrofit gives no body for non-2xx replies, those server errors share the
        // maintenance branch with a false status.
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
        // A transport error is reported with isMaintenance false, which ConnectionFail receives.
        listener.onLoadFailed("Connection Fail", false);
    }
}
