/*
 * Holds the view role for the notifications screen; NotificationsView has no methods, so
 * NotificationsResponseCallback casts its target to Notifications to reach the screen.
 */
package app.home.notifications;

public class NotificationsContract {
    public interface NotificationsView{
    }
}
