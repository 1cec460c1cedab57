/*
 * Shows the seconds left on the code screen; at the end it marks the code expired and shows the
 * resend link that LoginCallback hid.
 */
package app.otp;

import android.os.CountDownTimer;
import android.view.View;

import com.alsavia.myinstitutor.Otp.Otp;

public class OtpCountdownTimer extends CountDownTimer {
    public final Otp otp;
    public OtpCountdownTimer(Otp otp,long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.otp = otp;
    }
    @Override
    public void onFinish() {
        otp.timerText.setText("Expired");
        otp.resendText.setVisibility(View.VISIBLE);
    }
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors the value, so 59400 ms shows as 59 after a leading space.
        otp.timerText.setText(" "+(millisUntilFinished / 1000));
    }
}
