/*
 * Marker interfaces for the summary screen and for a row's drill-down callbacks.
 */
package app.practice.summary;

public class SummaryContracts {
    public interface SummaryView {
    }

    public interface SubResultView {
    }
}
