/*
 * Declares an empty marker type for the exam-list screen's callback.
 */
package app.exam.list;

public class ExamListContracts {
    public interface ExamListCallbackContract {
    }
}
