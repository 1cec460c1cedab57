package app.related;

/**
 * Holds the screen side of the related-answers request; RelatedCallback casts the host to
 * RelatedAnswers to reach its list and progress bar.
 */
public class RelatedContract {

    /**
     * It declares no methods, so callers reach the screen only through the cast to RelatedAnswers.
     */
    public interface Host {}
}
