package com.alsavia.myinstitutor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;
import com.alsavia.myinstitutor.Home.Home;
import app.ApiClient;
import app.api.ApiService;
import backend.StubServer;
import java.io.IOException;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Base of the tests: a fresh backend stand-in per test, with the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    /**
     * A new server is started for every test, and closed in stopServer.
     */
    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.startAndPointAppAtIt();
        // A client kept from an earlier test would still send requests to that test's closed
        // server.
        ApiClient.client = null; // built again for this test's server
    }

    @After
    public void stopServer() {
        server.close();
    }

    protected static SharedPreferences prefs() {
        // This must be the same file name the app uses. Robolectric starts each test with empty
        // preferences.
        return RuntimeEnvironment.getApplication().getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
    }

    /** Signs the user in at the institute, opens Home and waits for its data (the user's name shown). */
    protected static Home signedInHome(int userId, int instituteId) {
        prefs().edit().putInt("user_id", userId).putInt("institute_id", instituteId).commit();
        Home home = launch(Home.class, new Intent());
        Ui.waitUntil("the home data", 10_000, () -> home.userNameView.getText().length() > 0);
        return home;
    }

    protected static ApiService api() {
        return ApiClient.getClient().create(ApiService.class);
    }

    /** Has the stand-in issue a code for the number, the way Login asks for one. */
    protected String requestOtp(String mobile) throws IOException {
        api().sendOTP("k", mobile).execute();
        return server.otpFor(mobile);
    }

    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for the app to start a screen and returns its intent. */
    protected static Intent nextScreen() {
        // The wait only peeks, so the intent stays queued. getNextStartedActivity then removes it,
        // and the next call sees the next start.
        Ui.waitUntil("a screen to start", 10_000,
                () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start a screen, checks that it is the expected one and returns its intent. */
    protected static Intent nextScreen(Class<?> expected) {
        Intent intent = nextScreen();
        // Works only for explicit intents. An implicit one has no component and throws
        // NullPointerException here.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the screen the app asked for, as the system would. */
    protected static Activity follow(Intent intent) throws ClassNotFoundException {
        // Builds the target screen from the intent's class name and runs it through create, start
        // and resume via setup.
        return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    protected static void idleFor(long ms) {
        // Moves the paused main looper's clock forward by ms and runs every task due in that time.
        // No real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
