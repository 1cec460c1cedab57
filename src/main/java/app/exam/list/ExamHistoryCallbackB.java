/*
 * Same handling as the other exam-history callback: a successful status sends both result lists
 * and the full response to showResult, and any other outcome reports "Something wrong" through
 * showMaintenanceError. Each call casts the stored view to TodaysExam_History, so a view of any
 * other class fails with ClassCastException.
 */
package app.exam.list;

import com.alsavia.myinstitutor.Home.SyneFen.TodaysExam_History;
import com.alsavia.myinstitutor.Model.TExamHistory_Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamHistoryCallbackB implements Callback<TExamHistory_Response> {

    /**
     * Receives every outcome of the request; it is set once in the constructor.
     */
    public final ExamContracts.ExamCallback historyView;

    public ExamHistoryCallbackB(ExamContracts fetcher, ExamContracts.ExamCallback historyView) {
        this.historyView = historyView;
    }

    @Override
    public void onResponse(Call<TExamHistory_Response> call, Response<TExamHistory_Response> response) {
        TExamHistory_Response tExamHistory_Response = response.body();
        // A null body (any non-2xx reply) and a body with status false are treated alike, both
        // with the flag true.
        if (tExamHistory_Response != null && tExamHistory_Response.isStatus()) {
            ((TodaysExam_History) historyView).showResult(tExamHistory_Response.getPracticeResult_parentwises(), tExamHistory_Response.gettExamHistory_result(), tExamHistory_Response);
        } else {
            ((TodaysExam_History) historyView).showMaintenanceError("Something wrong", true);
        }
    }

    /**
     * Reached when no reply could be read at all; the flag false marks this case for the screen.
     */
    @Override
    public void onFailure(Call<TExamHistory_Response> call, Throwable t) {
        t.getMessage();
        ((TodaysExam_History) historyView).showMaintenanceError("Something wrong", false);
    }
}
