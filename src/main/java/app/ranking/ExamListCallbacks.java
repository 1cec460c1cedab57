/*
 * Empty Listener interface typing the screen object handed to ExamListCallback.
 */
package app.ranking;

public class ExamListCallbacks {


    public interface Listener {

    }
}
