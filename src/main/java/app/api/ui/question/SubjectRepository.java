/*
 * Loads subject lists from the API and delivers them through SubjectsCallback. Each of the three
 * methods builds a Retrofit service, enqueues one asynchronous call and handles the reply the same
 * way. A non-null body with a true status is passed on with its results. A null body or false
 * status becomes showError with fromResponse true, and a transport failure becomes showError with
 * false. The methods differ only in the endpoint they call and the filters they send.
 */
package app.api.ui.question;

import com.alsavia.myinstitutor.Model.SubjectsResponse;
import com.alsavia.myinstitutor.Model.SubjectsResult;

import java.util.List;

import app.ApiClient;
import app.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubjectRepository {

    /**
     * Implemented by the caller; for each request, Retrofit runs either the success or the failure
     * path, so exactly one of these two methods is called.
     */
    public interface SubjectsCallback {
        void onSubjectsLoaded(List<SubjectsResult> subjects, SubjectsResponse response);
        /**
         * fromResponse is true when the server answered without usable data, and false when the
         * request itself failed.
         */
        void showError(String message, boolean fromResponse);
    }

    /**
     * examType 1 selects the preliminary endpoint and any other value the LDC one; both take the
     * same category and PSC type.
     */
    public void getLdcSubjects(SubjectsCallback callback, int categoryId, String pscType, int examType) {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);

        // The endpoint is chosen before enqueuing, so both choices share the reply handling below.
        Call<SubjectsResponse> call = examType == 1 ?
                apiService.getSubSubjectsPre("YOUR_API_KEY", categoryId, pscType) :
                apiService.getSubSubjectsLdc("YOUR_API_KEY", categoryId, pscType);

        call.enqueue(new Callback<SubjectsResponse>() {
            @Override
            public void onResponse(Call<SubjectsResponse> call, Response<SubjectsResponse> response) {
                SubjectsResponse subjectsResponse = response.body();
                // For an HTTP error status, Retrofit leaves body null, so that case takes the
                // fromResponse-true path rather than onFailure.
                if (subjectsResponse != null && subjectsResponse.getStatus()) {
                    callback.onSubjectsLoaded(subjectsResponse.getSubjectsResults(), subjectsResponse);
                } else {
                    callback.showError("Something wrong", true);
                }
            }

            @Override
            public void onFailure(Call<SubjectsResponse> call, Throwable t) {
                // Reached on network or conversion errors, not on an HTTP error status.
                callback.showError("Something wrong", false);
            }
        });
    }

    /**
     * Sends the question limit, category, status, level and page number unchanged; the caller
     * picks the page it wants.
     */
    public void getSubjects(SubjectsCallback callback, int questionLimit, int categoryId, int status, int level, int page) {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);

        Call<SubjectsResponse> call = apiService.getQuestSubSubjects("YOUR_API_KEY", questionLimit, categoryId, status, level, page);

        call.enqueue(new Callback<SubjectsResponse>() {
            @Override
            public void onResponse(Call<SubjectsResponse> call, Response<SubjectsResponse> response) {
                // A null body, including one from an HTTP error status, falls through to showError
                // with true.
                SubjectsResponse subjectsResponse = response.body();
                if (subjectsResponse != null && subjectsResponse.getStatus()) {
                    callback.onSubjectsLoaded(subjectsResponse.getSubjectsResults(), subjectsResponse);
                } else {
                    callback.showError("Something wrong", true);
                }
            }

            @Override
            public void onFailure(Call<SubjectsResponse> call, Throwable t) {
                // Runs only when no usable HTTP response arrived.
                callback.showError("Something wrong", false);
            }
        });
    }

    /**
     * Same as getSubjects, with filterType added to narrow the topic subjects.
     */
    public void getTopicSubjects(SubjectsCallback callback, int questionLimit, int categoryId, int status, int level, int page, String filterType) {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);

        // filterType is passed as the last argument; the reply handling matches getSubjects.
        Call<SubjectsResponse> call = apiService.get_topic_subjects("YOUR_API_KEY", questionLimit, categoryId, status, level, page, filterType);

        call.enqueue(new Callback<SubjectsResponse>() {
            @Override
            public void onResponse(Call<SubjectsResponse> call, Response<SubjectsResponse> response) {
                SubjectsResponse subjectsResponse = response.body();
                if (subjectsResponse != null && subjectsResponse.getStatus()) {
                    // The callback receives both the result list and the whole response, so it can
                    // read fields beyond the list.
                    callback.onSubjectsLoaded(subjectsResponse.getSubjectsResults(), subjectsResponse);
                } else {
                    callback.showError("Something wrong", true);
                }
            }

            @Override
            public void onFailure(Call<SubjectsResponse> call, Throwable t) {
                // A transport or conversion failure is reported with fromResponse false, as in the
                // other two methods.
                callback.showError("Something wrong", false);
            }
        });
    }
}
