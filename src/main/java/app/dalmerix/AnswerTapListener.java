package app.dalmerix;

/**
 * The answer tap of a DALMERIX row: opens the questions that share this answer.
 */
public class AnswerTapListener extends AnswerClickListener {

    /**
     * Adds nothing; it behaves exactly as AnswerClickListener with the same answer.
     */
    public AnswerTapListener(DalmerixAdapter adapter, String answer) {
        super(adapter, answer);
    }
}
