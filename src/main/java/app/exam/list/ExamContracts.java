/*
 * Declares the callbacks a result screen receives. One reports an error with a flag telling
 * maintenance apart from other errors. The other delivers subject-wise results with the result
 * record and the full response.
 */
package app.exam.list;

import com.alsavia.myinstitutor.Model.PracticeResult_Parentwise;
import com.alsavia.myinstitutor.Model.TExamHistory_Response;
import com.alsavia.myinstitutor.Model.TExamHistory_Result;

import java.util.List;

/**
 * Holds the ExamCallback interface of the exam-result screen.
 */
public class ExamContracts {
    public interface ExamCallback {
        void showMaintenanceError(String message, boolean isMaintenance);

        void showResult(List<PracticeResult_Parentwise> subjectResultList, TExamHistory_Result result, TExamHistory_Response response);
    }
}
