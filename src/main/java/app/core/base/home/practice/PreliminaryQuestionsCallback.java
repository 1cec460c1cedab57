package app.core.base.home.practice;

import app.practice.summary.PracticeExamApi;

/**
 * Hands a preliminary (SSLC / Plus Two / Degree) paper to the exam screen, as PracticeExamApi does for its papers.
 */
public class PreliminaryQuestionsCallback extends PracticeExamApi.PaperCallback {

    /**
     * presenter is ignored; success and failure handling come from PaperCallback unchanged.
     */
    public PreliminaryQuestionsCallback(PracticeExamApi presenter, PracticeExamApi.PracticeExamListener listener) {
        super(listener);
    }
}
