/*
 * Three Login tests. A short number is refused on the device with a toast, no started activity and
 * no request. A ten-character number that is not numeric reaches the server and ends in
 * "Connection failed". The isExpiredUser extra shows ExpiredUserDialog, whose OK button finishes
 * Login.
 */
package com.alsavia.myinstitutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.alsavia.myinstitutor.Login.Login;
import android.app.Dialog;
import app.api.ui.ExpiredUserDialog;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends ServerTest {

    @Test
    public void numberOfFewerDigitsIsRefusedWithoutARequest() {
        Login login = launch(Login.class, new Intent());
        type(login, R.id.mobile, "98765");
        login.findViewById(R.id.loginBtn).performClick();
        idleFor(500);
        assertEquals("Invalid Phone Number", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // A request count of zero proves the check happens before any call.
        assertEquals(0, server.requests.get());
    }

    @Test
    public void refusedRequestShowsConnectionFailed() {
        Login login = launch(Login.class, new Intent());
        type(login, R.id.mobile, "98765abcde"); // ten characters, not a number the server takes
        login.findViewById(R.id.loginBtn).performClick();
        Ui.waitUntil("the reply", 10_000, () -> "Connection failed".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void expiredUserIsToldAndOkClosesTheScreen() {
        Login login = launch(Login.class, new Intent().putExtra("isExpiredUser", true));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExpiredUserDialog);
        dialog.findViewById(R.id.okBtn).performClick();
        // The OK click is enough; finishing is checked without idling.
        assertTrue(login.isFinishing());
    }
}
