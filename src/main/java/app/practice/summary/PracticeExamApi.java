/*
 * Each loader asks a different endpoint for a paper and enqueues a PaperCallback, which sends the
 * questions, exam id and exam name to the listener or reports an error. PaperCallback is public
 * and static, so LdcQuestionsCallback and PreliminaryQuestionsCallback reuse its handling by
 * extending it.
 */
package app.practice.summary;

import com.alsavia.myinstitutor.Model.PracticeExamResponse;
import com.alsavia.myinstitutor.Model.PracticeResult;

import java.util.List;

import app.ApiClient;
import app.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads a practice paper (by book portion, by previous-question code, by level, or an LDC/LGS
 * paper) and hands its questions to a PracticeExamListener.
 */
public class PracticeExamApi {

    public interface PracticeExamListener {
        void onResult(List<PracticeResult> results, String examId, String examName);

        void onError(String errorMsg, boolean isMaintenance);
    }

    public void loadPracticeExamById(PracticeExamListener listener, int subId) {
        api().getBookMockTest("YOUR_API_KEY", subId).enqueue(new PaperCallback(listener));
    }

    public void loadPracticeExamByCode(PracticeExamListener listener, String exam, String year, String district) {
        api().getOmr("YOUR_API_KEY", exam, year, district).enqueue(new PaperCallback(listener));
    }

    public void loadPracticeExam(PracticeExamListener listener, int level) {
        api().getDegreePrac("YOUR_API_KEY", level).enqueue(new PaperCallback(listener));
    }

    public void loadLdcPracticeExam(PracticeExamListener listener, String pscType, int userId) {
        // getLldcPractc takes userId before pscType, the reverse of this method's parameter order.
        api().getLldcPractc("YOUR_API_KEY", userId, pscType).enqueue(new PaperCallback(listener));
    }

    /**
     * Creates a new ApiService from ApiClient's client on every call.
     */
    public static ApiService api() {
        return ApiClient.getClient().create(ApiService.class);
    }

    /** A paper with status true goes to onResult (null questions included), anything else to onError. */
    public static class PaperCallback implements Callback<PracticeExamResponse> {
        public final PracticeExamListener listener;

        public PaperCallback(PracticeExamListener listener) {
            this.listener = listener;
        }

        @Override
        public void onResponse(Call<PracticeExamResponse> call, Response<PracticeExamResponse> response) {
            PracticeExamResponse body = response.body();
            // Boolean.TRUE.equals treats a null status like false, so that case goes to onError; a
            // null question list with status true is still passed to onResult.
            if (body != null && Boolean.TRUE.equals(body.getStatus())) {
                listener.onResult(body.getPracticeresults(), body.getExam_id(), body.getExam_name());
            } else {
                listener.onError("Something wrong", true);
            }
        }

        @Override
        public void onFailure(Call<PracticeExamResponse> call, Throwable t) {
            // Transport failures report isMaintenance false, while bad bodies report true.
            listener.onError("Connection Fail", false);
        }
    }
}
