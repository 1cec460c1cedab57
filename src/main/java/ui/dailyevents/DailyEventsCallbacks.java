/*
 * Holds an empty marker interface that DailyQuestionCallback casts to its activity.
 */
package ui.dailyevents;

public class DailyEventsCallbacks {
    public interface ClickListener{
    }
}
