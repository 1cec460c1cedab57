/*
 * Sends a finished practice attempt or exam result to the API and routes the reply through a
 * Retrofit callback to a PracticeSummaryListener. Each load method builds an ApiService from
 * ApiClient, calls an endpoint and enqueues the call, so the listener hears back later through
 * showSummary or showError rather than through a return value.
 */
package app.practice.summary;

import com.alsavia.myinstitutor.Model.Exam;
import com.alsavia.myinstitutor.Model.PracticeResult_Parentwise;
import com.alsavia.myinstitutor.Model.PracticeSummeryResponse;
import com.alsavia.myinstitutor.Model.PracticeSummeryResult;
import com.alsavia.myinstitutor.Model.PracticeSummery_Parent;

import java.util.List;

import app.ApiClient;
import app.api.ApiService;
import retrofit2.Call;

public class PracticeSummaryRepository {

    /**
     * Callbacks pass true as the second argument of showError for generic failures and false for a
     * server-supplied offline status.
     */
    public interface PracticeSummaryListener {
        void showSummary(List<PracticeResult_Parentwise> practiceResult_parentwises,
                         List<PracticeSummery_Parent> practiceSummeryParents,
                         PracticeSummeryResult practiceSummeryResult, PracticeSummeryResponse response);

        void showError(String msg, boolean finishActivity);
    }

    public void loadPracticeSummary(PracticeSummaryListener listener, int securityKey, int totalQs
            , int attemptedQs, int correctAns, int wrongAns, int examId, String result,
                                    int cat1, int id, boolean checkForPsc, int subjectId,
                                    int groupId) {
        //list for practice summary
        ApiService api = ApiClient.getClient().create(ApiService.class);

        Call<PracticeSummeryResponse> call;

        // With checkForPsc set, goPscTxam is called and subjectId and groupId are sent as well;
        // otherwise goTxam is called with the same leading values and those two are not sent.
        if (checkForPsc) {

            call = api.goPscTxam("YOUR_SECURITY_KEY",
                    securityKey,
                    totalQs,
                    attemptedQs,
                    correctAns,
                    wrongAns,
                    examId,
                    id,
                    result,
                    cat1,
                    subjectId,
                    groupId
            );
        } else {
            call = api.goTxam("YOUR_SECURITY_KEY",
                    securityKey,
                    totalQs,
                    attemptedQs,
                    correctAns,
                    wrongAns,
                    examId,
                    id,
                    result,
                    cat1
            );
        }

        // enqueue returns at once and the request runs off the calling thread; the reply is handed
        // to PracticeSummaryCallback.
        call.enqueue(new PracticeSummaryCallback(this,listener));
    }


    public void loadExamSummary(PracticeSummaryListener listener, Exam exam) {
        ApiService api = ApiClient.getClient().create(ApiService.class);

        int examId = 0;
        // Without an exam id the request sends 0; a non-numeric id makes parseInt throw
        // NumberFormatException before any request is made.
        if (exam.getExamId() != null) examId = Integer.parseInt(exam.getExamId());

        // This passes the exam fields to goTxam in this positional order, so its
        // parameters line up differently from loadPracticeSummary's. Keep the order in step with
        // that method's signature.
        Call<PracticeSummeryResponse> call = api.goTxam("YOUR_SECURITY_KEY",
                exam.getId(),
                exam.getTime(),
                exam.getAttend_qs(),
                exam.getMiss_qs(),
                exam.getCorrect_ans(),
                exam.getWrong_ans(),
                examId,
                exam.getResult(),
                exam.getType()
        );

        call.enqueue(new ExamSummaryCallback(this,listener));
    }


}
