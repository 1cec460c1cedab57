/*
 * When run, advances a LearningModeWithPagination screen by one question and refreshes its
 * options, but only while answered is false. The index is increased first, so refreshOptions sees
 * the new question.
 */
package app.ui.learning;

import com.alsavia.myinstitutor.Home.LearningMode.LearningModeWithPagination;

public class LearningModeWithPaginationRunnable implements Runnable {
    public final LearningModeWithPagination pagination;

    public LearningModeWithPaginationRunnable(LearningModeWithPagination pagination) {
        this.pagination = pagination;
    }

    @Override
    public void run() {
        if (!pagination.answered) {
            pagination.questionIndex++;
            pagination.refreshOptions();
        }
    }
}
