/*
 * Delivers a subject list reply to SubjectsView with the same success and error mapping as
 * SubjectsCallback.
 */
package app.home.subjects;

import com.alsavia.myinstitutor.Model.SubjectsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubjectsRetryCallback implements Callback<SubjectsResponse> {
    public final SubjectsPresenter.SubjectsView view;

    public SubjectsRetryCallback(SubjectsPresenter presenter, SubjectsPresenter.SubjectsView view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<SubjectsResponse> call, Response<SubjectsResponse> response) {
        SubjectsResponse response1 = response.body();
        // A null body, as Retrofit returns for non-2xx codes, and a false status both go to
        // showError with retry set to true. A failed call goes there with false.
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
}
