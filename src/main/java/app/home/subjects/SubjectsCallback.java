/*
 * Turns a Retrofit reply for the subject list into a call on SubjectsView.
 */
package app.home.subjects;

import com.alsavia.myinstitutor.Model.SubjectsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubjectsCallback implements Callback<SubjectsResponse> {
    public final SubjectsPresenter.SubjectsView view;

    public SubjectsCallback(SubjectsPresenter presenter, SubjectsPresenter.SubjectsView view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<SubjectsResponse> call, Response<SubjectsResponse> response) {
        SubjectsResponse response1 = response.body();
        // A null body, which Retrofit gives for non-2xx replies, or a false status reaches
        // showError with retry set to true. Only a failed call passes false.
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
