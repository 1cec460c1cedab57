/*
 * Opens Home with user and institute ids placed in preferences, then checks what it does with the
 * server's home data. It copies institute and user details into the preferences that other screens
 * read. It shows the what's-new dialog only once, and asks for an update when the server reports a
 * newer version. A refused request offers a retry, and an unreachable server leads to the
 * connection-failure screen. Most tests wait until the user name view has text, which is how they
 * tell that the data has arrived.
 */
package com.alsavia.myinstitutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import app.api.ui.ForceUpdateDialog;
import app.whatsnew.WhatsNewDialog;
import com.alsavia.myinstitutor.Home.Home;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends ServerTest {

    /**
     * commit() writes synchronously, so the ids are in place before Home starts and reads them.
     */
    private Home openHome(int userId, int instituteId) {
        prefs().edit().putInt("user_id", userId).putInt("institute_id", instituteId).commit();
        return launch(Home.class, new Intent());
    }

    private static void waitForData(Home home) {
        Ui.waitUntil("the home data", 10_000, () -> home.userNameView.getText().length() > 0);
    }

    @Test
    public void writesThePreferencesOtherScreensRead() {
        // The paid flag is set before launch, so it is part of the data Home receives.
        server.setPaid(1, true);
        waitForData(openHome(1, 1));
        assertEquals(1, prefs().getInt("payment_status", 0));
        assertEquals(1, prefs().getInt("ad_status", 0));
        assertEquals("04712345678", prefs().getString("insti_number", null));
        assertEquals("Sahya PSC Academy", prefs().getString("insti_name", null));
        assertEquals("sahya_icon.png", prefs().getString("insti_image", null));
        assertEquals("Anu Mohan", prefs().getString("user_name", null));
        assertEquals("10000001", prefs().getString("student_id", null));
        assertEquals("yk-sahya-001", prefs().getString("y_key", null));
        assertNotNull(Home.practiceExamStatus);
    }

    @Test
    public void whatsNewIsShownOnce() {
        waitForData(openHome(1, 1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WhatsNewDialog);
        assertEquals("What's new in this version", ((TextView) dialog.findViewById(R.id.versionTV)).getText().toString());
        dialog.findViewById(R.id.gotItTV).performClick();
        // Resetting clears the dialog recorded from the first launch. getLatestDialog can then
        // return null only if the second launch shows nothing.
        ShadowDialog.reset();
        waitForData(launch(Home.class, new Intent()));
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void newerVersionOnTheServerAsksForAnUpdate() {
        // The institute's version on the server is raised above the app's own before Home loads
        // it.
        server.institute(1).addProperty("version", 223);
        waitForData(openHome(1, 1));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ForceUpdateDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refusedHomeDataOffersARetry() {
        Home home = openHome(1, 2); // not the user's institute: the server refuses
        Ui.waitUntil("the error", 10_000, () -> home.errorView.getVisibility() == View.VISIBLE);
        assertEquals("Something wrong", home.errorView.getText().toString());
        // The count is read after the first error, so the final check proves that a retry sends
        // exactly one new request.
        int before = server.requests.get();
        home.retryButton.performClick();
        // The error text is hidden as soon as retry is clicked, before the second reply arrives.
        assertEquals(View.GONE, home.errorView.getVisibility());
        Ui.waitUntil("the second error", 10_000, () -> home.errorView.getVisibility() == View.VISIBLE);
        assertEquals(before + 1, server.requests.get());
    }

    @Test
    public void unreachableServerOpensTheConnectionFailureScreen() {
        // Closing the server before launch makes the home request fail to connect rather than be
        // refused.
        server.close();
        Home home = openHome(1, 1);
        nextScreen(ConnectionFail.class);
        assertEquals(View.VISIBLE, home.retryButton.getVisibility());
    }
}
