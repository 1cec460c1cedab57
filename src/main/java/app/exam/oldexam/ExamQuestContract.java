package app.exam.oldexam;

/**
 * Marker type only; ExamQuestView declares no methods, so callbacks cast it to OldExam.
 */
public class ExamQuestContract {
    public interface ExamQuestView {
    }
}
