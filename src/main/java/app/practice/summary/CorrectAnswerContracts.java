/*
 * Holds the marker interface that CorrectAnswerCallback takes as its view.
 */
package app.practice.summary;

public class CorrectAnswerContracts {
    public interface AnswerView {
    }
}
