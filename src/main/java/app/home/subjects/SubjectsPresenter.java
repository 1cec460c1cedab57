/*
 * Fetches the subject list for a screen and reports back through the SubjectsView interface it
 * declares.
 */
package app.home.subjects;

import com.alsavia.myinstitutor.Model.SubjectsResponse;
import com.alsavia.myinstitutor.Model.SubjectsResult;

import java.util.List;

import app.ApiClient;
import app.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubjectsPresenter{

    public interface SubjectsView {
        /**
         * The view receives both the parsed list and the full response, so it can read other
         * response fields as well.
         */
        void showSubjects(List<SubjectsResult> subjectsResults, SubjectsResponse response);
        void showError(String message, boolean retry);
    }

    /**
     * Creates an ApiService proxy on each call and enqueues the request, so this method returns at
     * once. The view is called later from Retrofit's callback, which runs on the main thread on
     * Android by default.
     */
    public void loadSubjects(final SubjectsView view, int coursId, int categoryId, int type, int subId, int backId) {
        ApiClient.getClient().create(ApiService.class)
                .getQuestSubSubjects("YOUR_API_KEY", coursId, categoryId, type, subId, backId).enqueue(new Callback<SubjectsResponse>() {
            @Override
            public void onResponse(Call<SubjectsResponse> call, Response<SubjectsResponse> response) {
                SubjectsResponse response1 = response.body();
                // A null body, which Retrofit gives for non-2xx replies, or a false status reaches
                // showError with retry set to true.
                if(response1 != null && response1.getStatus()) {
                    view.showSubjects(response1.getSubjectsResults(), response1);
                } else {
                    view.showError("Something wrong", true);
                }
            }

            @Override
            public void onFailure(Call<SubjectsResponse> call, Throwable t) {
                view.showError("Something wrong", false);
                String s = t.getMessage();
            }
        });
    }
}
