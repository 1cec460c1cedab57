/*
 * Drives the home screen while an exam runs. On each tick it shows the hours, minutes and seconds
 * left, makes both texts blink, and keeps the start button opening the district picker. When the
 * count reaches zero, or the timer ends, it puts the screen in a no-exam state and closes the
 * activity.
 */
package app.home;

import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Toast;

import com.alsavia.myinstitutor.ProgressAcademy.ProgressHome;
import com.alsavia.myinstitutor.R;

public class ExamEndCountdown extends CountDownTimer {
    public final ProgressHome home;
    /**
     * One-element array holding a reference value that each tick subtracts from the count; onTick
     * also lowers it by one, a change any holder of the array sees.
     */
    public final long[] timestamps;
    public ExamEndCountdown(ProgressHome home,long millisInFuture, long countDownInterval, long[] timestamps) {
        super(millisInFuture, countDownInterval);
        this.home = home;
        this.timestamps = timestamps;
    }
    @Override
    public void onFinish() {
        // onFinish is also called directly from onTick, so cancelling here stops ticks still
        // pending.
        cancel();
        home.countDownText.setText("No Exam");
        home.startButton.setBackgroundResource(R.drawable.pscexam_notstart);
        home.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(home, "No Exam at this time", Toast.LENGTH_SHORT).show();
            }
        });
        home.secondsText.setText("");
        home.countDownText.clearAnimation();
        home.secondsText.clearAnimation();

        home.finish();
    }
    @Override
    public void onTick(long millisElapsed) {
        timestamps[0] += -1;
        // When the count starts at the absolute end time E in epoch ms and the reference is the
        // start time S, then after t ms the count is about E - t, and (E - t - S) / 1000 is the
        // seconds left.
        Long total_secs = (millisElapsed - timestamps[0]) / 1000;

        String days = String.format("%d", total_secs / 86400);
        // Hours are taken modulo a day, so 90000 s shows as 1h 0m; 7384 s gives 2h 3m and 4s.
        String hours = String.format("%d", total_secs % 86400 / 3600);
        String minutes = String.format("%d", (total_secs % 86400 % 3600) / 60);
        String seconds = String.format("%d", (total_secs % 86400 % 3600) % 60);

        home.countDownText.setText(hours + "h " + minutes + "m ");
        home.secondsText.setText(seconds + "s ");
        // A new animation is started on every tick, so the blink restarts each second.
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(500); //You can manage the blinking time with this parameter
        anim.setStartOffset(0);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        home.countDownText.startAnimation(anim);
        home.secondsText.startAnimation(anim);
        if (total_secs <= 0) {
            onFinish();
        } else {
            home.roundProgress.setBackgroundResource(R.drawable.circle_exam_ongoing);
            home.startButton.setText(home.getResources().getString(R.string.startExam));
            home.startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    home.showDistrictPicker();
                }
            });
        }
    }
}
