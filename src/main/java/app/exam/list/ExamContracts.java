package app.exam.list;

/**
 * Holds the empty ExamCallback marker interface.
 */
public class ExamContracts {
    public interface ExamCallback {
    }
}
