/*
 * Moves the PracticeMode on to its next question when run, unless its answered flag is set.
 */
package app.practice.mode;

import com.alsavia.myinstitutor.Home.PracticeMode.PracticeMode;

public class PracticeModeRunner implements Runnable{

    public final PracticeMode mode;

    public PracticeModeRunner(PracticeMode mode) { this.mode = mode; }

    @Override
    public void run() {
        if(!mode.answered) {
            mode.advanceToNextQuestion();
        }
    }
}
