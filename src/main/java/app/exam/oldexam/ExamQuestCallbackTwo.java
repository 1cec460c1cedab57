/*
 * Delivers the response to the question request made by ExamQuestContract.fetchSyneFenQuestions to
 * the OldExam screen, which the view must be. A body with a true status goes to showResults with
 * the question list and the full response; a missing body or false status calls showError2 with
 * isMainMes true, and a network failure calls it with false.
 */
package app.exam.oldexam;

import com.alsavia.myinstitutor.Home.SideMenu.OldExamPractice.OldExam;
import com.alsavia.myinstitutor.Model.TExamQuestResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamQuestCallbackTwo implements Callback<TExamQuestResponse> {
    public final ExamQuestContract.ExamQuestView view;

    public ExamQuestCallbackTwo(ExamQuestContract contract, ExamQuestContract.ExamQuestView view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<TExamQuestResponse> call, Response<TExamQuestResponse> response) {
        TExamQuestResponse data = response.body();
        if (data != null && data.isStatus()) {
            ((OldExam) view).showResults(data.gettExamQuestResults(), data);
        } else {
            ((OldExam) view).showError2("Something wrong", true);
        }
    }

    @Override
    public void onFailure(Call<TExamQuestResponse> call, Throwable t) {
        ((OldExam) view).showError2("Connection Fail", false);
    }
}
