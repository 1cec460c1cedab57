/*
 * Requests a subject list through Retrofit and reports the outcome to a SubjectsCallback.
 * fetchSubjects builds a service from ApiClient's client, passes a fixed key string followed by
 * its five integer filters to getQuestSubSubjects, and enqueues the call, so it returns before any
 * result arrives. A body with status true goes to onSubjectsLoaded, along with the full response;
 * a null body, status false or a network failure each reach showError with the same text.
 */
package app.capsule.subjects;

import com.alsavia.myinstitutor.Model.SubjectsResponse;
import com.alsavia.myinstitutor.Model.SubjectsResult;

import java.util.List;

import app.ApiClient;
import app.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubjectsFetcher {

    /**
     * For each enqueued call, exactly one of these methods is invoked once.
     */
    public interface SubjectsCallback {
        void onSubjectsLoaded(List<SubjectsResult> subjects, SubjectsResponse response);
        void showError(String errorMessage);
    }

    /**
     * The five integers go to getQuestSubSubjects in the order they appear here, after the key.
     */
    public void fetchSubjects(SubjectsCallback callback, int sub_level, int sub, int gen_id, int type, int inst_id) {
        // A new service instance is created on every fetch.
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        apiService.getQuestSubSubjects("API_KEY_PLACEHOLDER", sub_level, sub, gen_id, type, inst_id)
                .enqueue(new Callback<SubjectsResponse>() {
                    @Override
                    public void onResponse(Call<SubjectsResponse> call, Response<SubjectsResponse> response) {
                        // body() is null for non-2xx responses or an empty body; that case is
                        // reported through showError.
                        SubjectsResponse subjectsResponse = response.body();
                        if (subjectsResponse != null && subjectsResponse.getStatus()) {
                            callback.onSubjectsLoaded(subjectsResponse.getSubjectsResults(), subjectsResponse);
                        } else {
                            callback.showError("Something wrong");
                        }
                    }

                    @Override
                    public void onFailure(Call<SubjectsResponse> call, Throwable t) {
                        // Network failures are passed on to the callback as an error.
                        String errorMessage = t.getMessage();
                        // Callers receive the same fixed text here as for a bad status, so they
                        // cannot tell the two cases apart; the throwable's own message is not
                        // passed on.
                        callback.showError("Something wrong");
                    }
                });
    }
}
