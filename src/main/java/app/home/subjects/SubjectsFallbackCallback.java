/*
 * Maps a subject list reply to SubjectsView in the same way SubjectsCallback does.
 */
package app.home.subjects;

import com.alsavia.myinstitutor.Model.SubjectsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubjectsFallbackCallback implements Callback<SubjectsResponse> {
    public final SubjectsPresenter.SubjectsView view;

    public SubjectsFallbackCallback(SubjectsPresenter presenter, SubjectsPresenter.SubjectsView view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<SubjectsResponse> call, Response<SubjectsResponse> response) {
        SubjectsResponse response1 = response.body();
        // Success needs a body and a true status, and anything else calls showError with retry set
        // to true. onFailure, reached when the call itself fails, passes false.
        if(response1 != null && response1.getStatus()) {
            view.showSubjects(response1.getSubjectsResults(), response1);
        } else {
            view.showError("Something wrong", true);
        }
    }

    @Override
    public void onFailure(Call<SubjectsResponse> call, Throwable t) {
        view.showError("Something wrong", false);
    }
}
