/*
 * Drives the OTP screen against the test server for one mobile number. Each test opens Otp with
 * that number as its "phone" extra, then types a code or clicks the resend, verify or call
 * controls. It waits for the toast text or view state that the reply produces. Afterwards it
 * checks that otpRequestAllowed is true again, that no next screen opened, or that the server
 * still holds the issued code.
 */
package com.alsavia.myinstitutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import com.alsavia.myinstitutor.Otp.Otp;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OtpTest extends ServerTest {
    private static final String MOBILE = "9876543210";
    private Otp otp;

    @Before
    public void openOtp() {
        otp = launch(Otp.class, new Intent().putExtra("phone", MOBILE));
    }

    @Test
    public void wrongCodeShowsItsMessageAndAllowsAnotherTry() throws Exception {
        String code = requestOtp(MOBILE);
        // Picks a four-digit code that cannot match the issued one: if the server sent "1111" the
        // test types "2222", otherwise "1111". No button is pressed, so the whole code is checked
        // as soon as it is typed.
        type(otp, R.id.otp_view, code.equals("1111") ? "2222" : "1111");
        Ui.waitUntil("the reply", 10_000, () -> "wrong OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(otp.otpRequestAllowed);
        // A wrong code must not open any screen, so the started-activity queue stays empty.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(code, server.otpFor(MOBILE)); // the right code still stands
    }

    @Test
    public void verifyButtonChecksTheTypedCode() throws Exception {
        String code = requestOtp(MOBILE);
        type(otp, R.id.otp_view, code.substring(0, 3)); // short of the last digit: no automatic check
        // Three digits are not checked on their own; the verify button sends them anyway, and the
        // server rejects them.
        otp.findViewById(R.id.verifyBtn).performClick();
        Ui.waitUntil("the reply", 10_000, () -> "wrong OTP".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void resendIssuesANewCodeAndRestartsTheCountdown() throws Exception {
        // Idling a full minute runs the countdown out, which shows "Expired" and reveals the
        // resend link.
        idleFor(60_000);
        assertEquals("Expired", otp.timerText.getText().toString());
        assertEquals(View.VISIBLE, otp.resendText.getVisibility());
        otp.resendText.performClick();
        // The resend reply is awaited in two steps: first the server must hold a code for the
        // number, then the link must be hidden again.
        Ui.waitUntil("a new code", 10_000, () -> server.otpFor(MOBILE) != null);
        Ui.waitUntil("the reply", 10_000, () -> otp.resendText.getVisibility() == View.GONE);
        assertTrue(otp.otpRequestAllowed);
        idleFor(2_000);
        // Two seconds into the restarted countdown, the timer shows a time instead of "Expired".
        assertNotEquals("Expired", otp.timerText.getText().toString());
    }

    @Test
    public void callRequestWithoutACodeFails() {
        // The call button opens a confirmation dialog; confirming it without any requested code
        // makes the call request fail.
        otp.findViewById(R.id.callBtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirmBtn).performClick();
        Ui.waitUntil("the reply", 10_000, () -> "Call request failed".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(otp.otpRequestAllowed);
    }
}
