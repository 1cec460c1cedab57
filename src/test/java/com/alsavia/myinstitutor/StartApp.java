package com.alsavia.myinstitutor;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import backend.StubServer;
import com.google.gson.JsonObject;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app on the host (Robolectric is the device), with the backend stand-in running:
 * launches the manifest's MAIN/LAUNCHER activity, then follows each screen the app starts, printing
 * each screen's class and visible texts, and writes a screenshot of the last one.
 * Not a test (its name matches none of surefire's patterns): `bash .ci/run start`, i.e.
 *   mvn -q test -Dtest=StartApp
 * Options (system properties): start.screenshot (PNG path), start.settleMs (real ms per screen),
 * start.user (the id of a user of the stand-in's data: starts signed in as that user, with the ids
 * and token that the OTP step stores).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        File png = new File(System.getProperty("start.screenshot", "target/start/screen.png"));
        // Defaults to 2000 ms of real time spent on each screen.
        long settleMs = Long.getLong("start.settleMs", 2000);
        try (StubServer server = StubServer.startAndPointAppAtIt()) {
            Application app = RuntimeEnvironment.getApplication();
            // An empty value means the app starts signed out.
            String user = System.getProperty("start.user", "");
            if (!user.isEmpty()) {
                // A value that is not a number throws NumberFormatException here.
                JsonObject signedIn = server.user(Integer.parseInt(user));
                assertNotNull("no user " + user + " in the stand-in's data", signedIn);
                app.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE).edit()
                        .putInt("user_id", signedIn.get("id").getAsInt())
                        .putInt("institute_id", signedIn.get("institute_id").getAsInt())
                        .putString("token", "start").commit();
            }
            // Returns null when the manifest has no MAIN/LAUNCHER activity.
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            assertNotNull("no MAIN/LAUNCHER activity in the manifest", next);
            Activity activity = null;
            // The loop ends at the first screen that starts no other screen. Every screen on the
            // way is printed.
            while (next != null) {
                Class<? extends Activity> screen =
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(screen, next).setup().get();
                // the main looper is paused: keep running it (and its clock) so that network
                // callbacks, timers and image loads land
                long end = System.currentTimeMillis() + settleMs;
                // Each round moves the looper clock 100 ms and sleeps 50 ms. With 2000 ms this
                // makes about 40 rounds, so the clock moves up to about 4 s while background
                // threads get real time to answer.
                while (System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(50);
                }
                StringBuilder texts = new StringBuilder();
                Ui.texts(activity.getWindow().getDecorView(), texts);
                System.out.print("Screen " + screen.getName() + (activity.isFinishing() ? " (finished)" : "")
                        + "\n" + texts);
                // Takes one started screen per round. If a screen starts several, the rest are
                // followed in later rounds.
                next = shadowOf(app).getNextStartedActivity();
            }
            // activity cannot be null here, because next was asserted non-null and the loop ran at
            // least once.
            View decor = activity.getWindow().getDecorView();
            // The NATIVE graphics mode on the class is what makes the decor view render real
            // pixels for this PNG.
            Ui.screenshot(decor, png);
            System.out.println("Stub API " + server.baseUrl() + ", " + server.requests.get()
                    + " request(s) served; screenshot of the last screen: " + png.getAbsolutePath());
        }
    }
}
