/*
 * Checks where Splash sends the user according to the ids stored in the shared preferences: a user
 * whose institute is -1 goes to Details carrying the user id, a user with both ids goes to Home,
 * and a failed link lookup after Splash has already navigated starts no second screen.
 */
package com.alsavia.myinstitutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.alsavia.myinstitutor.Details.Details;
import com.alsavia.myinstitutor.Home.Home;
import com.alsavia.myinstitutor.Launcher.Splash;
import app.launcher.SplashFailureListener;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Splash routes by the stored ids (no user → Login is in EntryFlowTest). */
public class SplashTest extends ServerTest {

    @Test
    public void userWithoutInstituteGoesToDetailsWithTheUserId() {
        // An institute id of -1 stands for a user not yet attached to an institute.
        prefs().edit().putInt("user_id", 7).putInt("institute_id", -1).commit();
        launch(Splash.class, new Intent());
        Intent intent = nextScreen(Details.class);
        // Details receives the user id under the "id" extra.
        assertEquals(7, intent.getIntExtra("id", 0));
    }

    @Test
    public void registeredUserGoesHome() {
        prefs().edit().putInt("user_id", 1).putInt("institute_id", 1).commit();
        launch(Splash.class, new Intent());
        nextScreen(Home.class);
    }

    @Test
    public void failedLinkLookupStartsNoSecondScreen() {
        // No ids are stored for this test.
        Splash splash = launch(Splash.class, new Intent());
        // Consumes the screen Splash already started, so the null check below sees only screens
        // started after the failure.
        nextScreen();
        // Calls the failure listener directly with an exception, as a failed link lookup would.
        new SplashFailureListener(splash).onFailure(new Exception("no link service"));
        idleFor(100);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
