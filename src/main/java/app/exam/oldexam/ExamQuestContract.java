package app.exam.oldexam;

import app.ApiClient;
import app.api.ApiService;
import com.alsavia.myinstitutor.Model.TExamQuestResponse;
import com.alsavia.myinstitutor.Model.TExamQuestResult;

import java.util.List;

/**
 * Loads the questions of a past exam for a new attempt and hands them to the ExamQuestView.
 */
public class ExamQuestContract {
    public interface ExamQuestView {
        void showResults(List<TExamQuestResult> examData, TExamQuestResponse examResult);

        void showError2(String error, boolean isMainMes);
    }

    /** Questions of a PSC (All-Kerala) exam. */
    public void fetchPscExamQuestions(int pscExamId, int userId, ExamQuestView view) {
        ApiClient.getClient().create(ApiService.class).getQusForPrac("YOUR_API_KEY", pscExamId, userId)
                .enqueue(new ExamQuestCallbackOne(this, view));
    }

    /** Questions of an institute exam. */
    public void fetchSyneFenQuestions(String examId, ExamQuestView view) {
        ApiClient.getClient().create(ApiService.class).getQusForPracExam("YOUR_API_KEY", examId)
                .enqueue(new ExamQuestCallbackTwo(this, view));
    }
}
