/*
 * Asks the API, through Retrofit, for the subject list matching a subject id, exam id, type and
 * two further numeric parameters, and reports the outcome asynchronously to a SubjectsCallback. A
 * body with a true status goes to onSuccess with both the list and the full response. A false
 * status becomes a maintenance error, while a missing body or a network failure becomes a
 * non-maintenance error, all with the same fixed message.
 */
package app.home.list2;

import com.alsavia.myinstitutor.Model.SubjectsResponse;
import com.alsavia.myinstitutor.Model.SubjectsResult;

import app.ApiClient;
import app.api.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubjectsFetcher {

    public void fetchSubjects(final SubjectsCallback callback, int subjectId, int noti, int type, int examId, int s) {
        ApiService service = ApiClient.getClient().create(ApiService.class);
        // enqueue returns at once. The callbacks below run later, and on Android Retrofit delivers
        // them on the main thread by default.
        service.getQuestSubSubjects("API_KEY_PLACEHOLDER", subjectId, noti, type, examId, s).enqueue(new Callback<SubjectsResponse>() {
            @Override
            public void onResponse(Call<SubjectsResponse> call, Response<SubjectsResponse> response) {
                SubjectsResponse subjectsResponse = response.body();
                // A null body is reported as an error that is not maintenance.
                if(subjectsResponse != null) {
                    if (subjectsResponse.getStatus()) {
                        callback.onSuccess(subjectsResponse.getSubjectsResults(), subjectsResponse);
                    } else {
                        // The server answered but set status false, so this case is flagged as
                        // maintenance.
                        callback.onError("Something wrong", true);
                    }
                } else {
                    callback.onError("Something wrong", false);
                }
            }
            @Override
            public void onFailure(Call<SubjectsResponse> call, Throwable t) {
                String message = t.getMessage();
                callback.onError("Something wrong", false);
            }
        });
    }

    /**
     * For each fetchSubjects call, exactly one of these methods is called, once, since every path
     * above ends in a single callback call.
     */
    public interface SubjectsCallback {
        void onSuccess(List<SubjectsResult> subjects, SubjectsResponse response);
        void onError(String message, boolean isMaintenance);
    }
}
