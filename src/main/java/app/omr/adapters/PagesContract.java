/*
 * Defines the error hook that the page-list callback reports failures through.
 */
package app.omr.adapters;

public class PagesContract {

    public interface PagesView {
        void openConnectionFail(String error, boolean isMaintenance);
    }
}
