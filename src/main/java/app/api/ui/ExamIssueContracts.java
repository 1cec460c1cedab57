package app.api.ui;

/**
 * Holds the view contract for exam issue reporting, which has no methods.
 */
public class ExamIssueContracts {
    public interface ExamIssueView {
    }
}
