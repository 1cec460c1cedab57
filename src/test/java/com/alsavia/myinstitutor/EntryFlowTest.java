/*
 * Walks the app from Splash through Login, Otp and OtpVerified. It then branches on the screen
 * OtpVerified starts: a new number lands on Details and registers with a referral code, and a
 * known number goes straight to Home. Each step reads the started screen's intent, follows it and
 * drives its views. The tests then compare the ids and tokens kept in preferences with those held
 * by the server.
 */
package com.alsavia.myinstitutor;

import static com.alsavia.myinstitutor.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.alsavia.myinstitutor.Details.Details;
import com.alsavia.myinstitutor.Home.Home;
import com.alsavia.myinstitutor.Launcher.Splash;
import com.alsavia.myinstitutor.Login.Login;
import com.alsavia.myinstitutor.Otp.Otp;
import com.alsavia.myinstitutor.OtpVerified.OtpVerified;
import org.junit.Test;

/** The start path through the app's own screens, from Splash to Home, against the stand-in. */
public class EntryFlowTest extends ServerTest {

    /** Splash → Login → Otp → OtpVerified, for a number; returns the screen OtpVerified opens. */
    private Intent signIn(String mobile) throws Exception {
        launch(Splash.class, new Intent());
        Intent intent = nextScreen(Login.class);
        Activity login = follow(intent);
        type(login, R.id.mobile, mobile);
        login.findViewById(R.id.loginBtn).performClick();

        intent = nextScreen(Otp.class);
        Activity otp = follow(intent);
        // The server issues the code only once Otp has asked for it, so the test polls until
        // otpFor has one for this number and only then types it.
        Ui.waitUntil("the code to be sent", 10_000, () -> server.otpFor(mobile) != null);
        type(otp, R.id.otp_view, server.otpFor(mobile)); // the last digit starts the check

        intent = nextScreen(OtpVerified.class);
        follow(intent);
        // A second of idle time lets OtpVerified start its next screen. That screen is read
        // without naming a class, because it depends on whether the number is known.
        idleFor(1000);
        return nextScreen();
    }

    @Test
    public void newUserRegistersAndReachesHome() throws Exception {
        Intent intent = signIn("9876543210");
        assertEquals(Details.class.getName(), intent.getComponent().getClassName());
        // A new user's id is stored in preferences and passed to Details as its "id" extra.
        // institute_id stays -1 until registration.
        int userId = prefs().getInt("user_id", 0);
        assertEquals(userId, intent.getIntExtra("id", 0));
        assertEquals(-1, prefs().getInt("institute_id", 0));

        Activity details = follow(intent);
        type(details, R.id.name, "Rahul K");
        type(details, R.id.referral, "MALABAR2");
        details.findViewById(R.id.registerBtn).performClick();

        intent = nextScreen(Home.class);
        // MALABAR2 joins institute 2. Home then shows that institute's name and its two banners
        // once the data has loaded.
        assertEquals(2, prefs().getInt("institute_id", 0));
        assertNotNull(prefs().getString("token", null));
        Activity home = follow(intent);
        TextView userName = home.findViewById(R.id.userNameTV);
        Ui.waitUntil("the home data", 10_000, () -> userName.getText().length() > 0);
        assertEquals("Rahul K", userName.getText().toString());
        assertEquals("Malabar Coaching Centre", text(home, R.id.instituteNameTV));
        assertEquals(2, ((ViewPager) home.findViewById(R.id.bannerPager)).getAdapter().getCount());
    }

    @Test
    public void knownUserLogsInToHome() throws Exception {
        Intent intent = signIn("9000000001");
        assertEquals(Home.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, prefs().getInt("user_id", 0));
        assertEquals(1, prefs().getInt("institute_id", 0));
        // 9000000001 belongs to the server's user 1, so the token kept in preferences must match
        // that user's token on the server.
        assertEquals(server.user(1).get("token").getAsString(), prefs().getString("token", null));
        // the messaging token reaches the server once the ids are stored
        Ui.waitUntil("the messaging token", 10_000, () -> server.user(1).has("fcm"));
        assertFalse(server.user(1).get("fcm").getAsString().isEmpty());
    }
}
