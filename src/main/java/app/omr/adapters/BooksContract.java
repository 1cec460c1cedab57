/*
 * Defines the error hook that the book-list callback reports failures through.
 */
package app.omr.adapters;

public class BooksContract {

    public interface BooksView {
        void openConnectionFail(String error, boolean isMaintenance);
    }
}
