/*
 * Loads one page of subjects from the API and reports the outcome through SubjectsCallback from
 * inside the Retrofit callback.
 */
package app.home.list;

import com.alsavia.myinstitutor.Model.SubjectsResponse;
import com.alsavia.myinstitutor.Model.SubjectsResult;

import java.util.List;

import app.ApiClient;
import app.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubjectsFetcher {

    public interface SubjectsCallback {
        void onSuccess(List<SubjectsResult> subjectResult, SubjectsResponse subjectsResponse);
        /**
         * endActivity is true when the server answered with no body or with a false status, and
         * false when the call itself failed.
         */
        void onError(String message, boolean endActivity);
    }

    public void fetchSubjects(final SubjectsCallback sCallback, int year, int course,
                              int sub, int type, int page_num) {

        ApiClient.getClient().create(ApiService.class).getQuestSubSubjects("YOUR_API_KEY", year, course,
                sub, type, page_num).enqueue(new Callback<SubjectsResponse>() {
            @Override
            public void onResponse(Call<SubjectsResponse> call, Response<SubjectsResponse> response) {
                SubjectsResponse cResponse = response.body();
                // A null body, which Retrofit gives for an error response, is handled the same way
                // as a false status.
                if (cResponse != null && cResponse.getStatus()) {
                    // Both the result list and the whole response object are passed on.
                    sCallback.onSuccess(cResponse.getSubjectsResults(), cResponse);
                } else {
                    sCallback.onError("Something wrong", true);
                }
            }

            @Override
            public void onFailure(Call<SubjectsResponse> call, Throwable t) {
                // A network or conversion failure passes false, unlike the server-side errors
                // above.
                sCallback.onError("Something wrong", false);
            }
        });
    }
}
