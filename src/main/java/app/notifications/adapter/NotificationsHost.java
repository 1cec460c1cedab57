/*
 * Holds only the empty Listener interface that NotificationsCallback accepts.
 */
package app.notifications.adapter;

public class NotificationsHost {

    public interface Listener {}

}
