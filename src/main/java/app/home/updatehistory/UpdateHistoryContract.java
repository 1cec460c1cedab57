/*
 * Empty marker interface for the update history screen.
 */
package app.home.updatehistory;

public class UpdateHistoryContract {

    public interface UpdateHistoryScreen {
    }
}
