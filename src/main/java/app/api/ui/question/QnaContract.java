package app.api.ui.question;

import com.alsavia.myinstitutor.Model.QnAResponse;
import com.alsavia.myinstitutor.Model.QnAResult;

import java.util.List;

import app.ApiClient;
import app.api.ApiService;

/**
 * Loads one page of questions with answers for QuestionAnswer_4, from the source its flags name.
 */
public class QnaContract {

    /**
     * What the QnA callbacks report to the screen.
     */
    public interface QnaView {
        void onQnaLoaded(List<QnAResult> qnaList, QnAResponse qnAResponse);

        void showConnectionFailure(String failureMsg, boolean isMaintenance);
    }

    static ApiService api() {
        return ApiClient.getClient().create(ApiService.class);
    }

    /** Questions of a book portion (QR code book). */
    public void getBookQuestionListSecond(int subId, int page, int qrCode, QnaView view) {
        api().getBookQuestions("YOUR_API_KEY", subId, page, qrCode).enqueue(new QnaResponseCallbackSecond(this, view));
    }

    /** Questions of a learning topic. */
    public void getLearningQuestionListThird(int subId, int level, int page, int status, int userId,
                                             String subjectType, QnaView view) {
        api().getQueNew("YOUR_API_KEY", subId, level, page, userId, status, subjectType)
                .enqueue(new QnaResponseCallbackThird(this, view));
    }

    /** LDC/LGS questions; examType 1 takes the mains paper's questions. */
    public void getLdcQuestionList(int subId, int page, int status, int userId, String pscType, int examType,
                                   QnaView view) {
        (examType == 1 ? api().getMainsQuestions("YOUR_API_KEY", subId, page, userId, pscType, status)
                : api().getLdcQuestion("YOUR_API_KEY", subId, page, userId, pscType, status))
                .enqueue(new QnaResponseCallback(this, view));
    }

    /** Questions of the institute (type 28). */
    public void getQuestionListSecond(int subId, int userId, int page, QnaView view) {
        api().getQusInst("YOUR_API_KEY", subId, userId, page).enqueue(new QnaResponseCallbackAlt(this, view));
    }

    /** Questions of a subject at a level. */
    public void getQuestionList(int subId, int level, int page, int status, int userId, QnaView view) {
        api().getQuestNew("YOUR_API_KEY", subId, level, page, userId, status).enqueue(new QnaResponseCallback2(this, view));
    }
}
