/*
 * When run, moves a LearningMode screen to its next question unless navigated is set, advancing
 * the index before nextQuestion reads it.
 */
package app.ui.learning;

import com.alsavia.myinstitutor.Home.LearningMode.LearningMode;

public class LearningModeRunnable implements Runnable {
    public final LearningMode mode;

    public LearningModeRunnable(LearningMode mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        if (!mode.navigated) {
            mode.currentIndex++;
            mode.nextQuestion();
        }
    }
}
