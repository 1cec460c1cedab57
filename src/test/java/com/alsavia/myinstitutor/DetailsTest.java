/*
 * Tests the Details registration screen for a user who has just verified an OTP. A referral code
 * already saved in preferences hides the referral field and joins the user to institute 1. A code
 * the server does not know leaves the user without an institute and shows the server's message. An
 * empty name is refused before any request is sent.
 */
package com.alsavia.myinstitutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import com.alsavia.myinstitutor.Details.Details;
import com.alsavia.myinstitutor.Home.Home;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DetailsTest extends ServerTest {

    /** A user the stand-in knows but who has no institute yet. */
    private int newUser() throws Exception {
        // The id comes from the API's own OTP verification, so Details gets it as its "id" extra.
        // The server then holds the user with institute_id -1.
        return api().verifyOtp("k", requestOtp("9876543210"), "9876543210", 1).execute().body().getId();
    }

    @Test
    public void storedReferralCodeIsHiddenAndUsed() throws Exception {
        prefs().edit().putString("referralCode", "SAHYA01").commit();
        Details details = launch(Details.class, new Intent().putExtra("id", newUser()));
        assertEquals(View.GONE, details.findViewById(R.id.referral).getVisibility());
        type(details, R.id.name, "Rahul K");
        details.findViewById(R.id.registerBtn).performClick();
        nextScreen(Home.class);
        assertEquals(1, prefs().getInt("institute_id", 0));
    }

    @Test
    public void unknownReferralCodeShowsTheServersMessage() throws Exception {
        int id = newUser();
        Details details = launch(Details.class, new Intent().putExtra("id", id));
        type(details, R.id.name, "Rahul K");
        type(details, R.id.referral, "NOSUCH");
        details.findViewById(R.id.registerBtn).performClick();
        Ui.waitUntil("the reply", 10_000, () -> "Invalid referral code".equals(ShadowToast.getTextOfLatestToast()));
        // The refused code must leave the server's record unchanged, at -1.
        assertTrue(server.user(id).get("institute_id").getAsInt() == -1);
    }

    @Test
    public void emptyNameIsRefusedWithoutARequest() throws Exception {
        Details details = launch(Details.class, new Intent().putExtra("id", newUser()));
        // The count is read after launch, so only a request sent by the button click could change
        // it.
        int before = server.requests.get();
        type(details, R.id.referral, "SAHYA01");
        details.findViewById(R.id.registerBtn).performClick();
        assertEquals("Enter your name", ShadowToast.getTextOfLatestToast());
        // Idling gives any background request time to reach the server before the counts are
        // compared.
        idleFor(500);
        assertEquals(before, server.requests.get());
    }
}
