package app.core.base.home.practice;

import app.practice.summary.PracticeExamApi;

/**
 * Hands an LDC / LGS paper to the exam screen, as PracticeExamApi does for its papers.
 */
public class LdcQuestionsCallback extends PracticeExamApi.PaperCallback {

    /**
     * presenter is not kept; replies are handled exactly as by PaperCallback.
     */
    public LdcQuestionsCallback(PracticeExamApi presenter, PracticeExamApi.PracticeExamListener listener) {
        super(listener);
    }
}
