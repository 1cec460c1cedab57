/*
 * Checks that push messages reach the open Home screen. Each message is delivered to a new
 * MessagingService with a type and token, and the looper idles briefly so that any resulting
 * broadcast is handled. A type "9" message with a different token than the stored one signs the
 * user out. A type "4" message adds to Home's unread count.
 */
package com.alsavia.myinstitutor;

import static com.alsavia.myinstitutor.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.fcm.MessagingService;
import com.alsavia.myinstitutor.Home.Home;
import com.alsavia.myinstitutor.Login.Login;
import com.google.firebase.messaging.RemoteMessage;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Push messages: the messaging service turns them into the "task" broadcast open screens read. */
public class PushTest extends ServerTest {

    private static void push(String type, String token) {
        // The type and token go in as data fields of the message, not as a notification payload.
        Robolectric.setupService(MessagingService.class).onMessageReceived(
                new RemoteMessage.Builder("app").addData("type", type).addData("token", token).build());
        idleFor(100);
    }

    private static ActivityController<Home> openHome() {
        // The stored token "mine" is what the session message's token is compared with.
        prefs().edit().putInt("user_id", 1).putInt("institute_id", 1).putString("token", "mine").commit();
        return Robolectric.buildActivity(Home.class, new Intent()).setup();
    }

    @Test
    public void aSessionMessageWithAnotherTokenLogsOut() {
        openHome();
        push("9", "mine");
        // A session message with the user's own token changes nothing: no screen starts.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        push("9", "other");
        Intent next = nextScreen(Login.class);
        assertTrue(next.getBooleanExtra("isExpiredUser", false));
        // Logging out also clears the stored user id, which reads back as the default 0.
        assertEquals(0, prefs().getInt("user_id", 0));
    }

    @Test
    public void aNotificationMessageCountsAsUnreadOnHome() {
        ActivityController<Home> home = openHome();
        push("4", null);
        // Pausing and resuming Home makes it show the updated unread count on the notifications
        // button.
        home.pause().resume();
        assertEquals("Notifications (1)", text(home.get(), R.id.notificationsBtn));
    }
}
