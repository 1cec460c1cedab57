/*
 * Holds the empty view interface that ExamHistoryTypesCallback casts to the ExamHistory screen.
 */
package app.examhistory.adapter;

public class ExamHistoryContract {
    public interface ExamHistoryContractView {
    }
}
