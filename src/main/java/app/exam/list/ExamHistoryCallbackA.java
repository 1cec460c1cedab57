/*
 * Turns the Retrofit result of an exam-history request into calls on the history screen. A body
 * whose status is true goes to showResult together with its two result lists; every other outcome
 * goes to showMaintenanceError with "Something wrong". The view is stored as
 * ExamContracts.ExamCallback but cast to TodaysExam_History at each call, so it must be that class
 * or a ClassCastException follows.
 */
package app.exam.list;

import com.alsavia.myinstitutor.Home.SyneFen.TodaysExam_History;
import com.alsavia.myinstitutor.Model.TExamHistory_Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamHistoryCallbackA implements Callback<TExamHistory_Response> {

    /**
     * The screen that receives every outcome; it is fixed at construction.
     */
    public final ExamContracts.ExamCallback historyView;

    public ExamHistoryCallbackA(ExamContracts fetcher, ExamContracts.ExamCallback historyView) {
        this.historyView = historyView;
    }

    @Override
    public void onResponse(Call<TExamHistory_Response> call, Response<TExamHistory_Response> response) {
        TExamHistory_Response tExamHistory_Response = response.body();
        // Retrofit leaves body() null for non-2xx replies, so an HTTP error and a false status
        // both land in the else branch with the flag true.
        if (tExamHistory_Response != null && tExamHistory_Response.isStatus()) {
            ((TodaysExam_History) historyView).showResult(tExamHistory_Response.getPracticeResult_parentwises(), tExamHistory_Response.gettExamHistory_result(), tExamHistory_Response);
        } else {
            ((TodaysExam_History) historyView).showMaintenanceError("Something wrong", true);
        }
    }

    /**
     * Transport or parsing failures pass false as the flag, which lets the screen tell them apart
     * from replies the server did send.
     */
    @Override
    public void onFailure(Call<TExamHistory_Response> call, Throwable t) {
        t.getMessage();
        ((TodaysExam_History) historyView).showMaintenanceError("Something wrong", false);
    }
}
