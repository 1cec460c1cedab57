/*
 * Drives the running-exam countdown on the Home screen. Each tick recomputes the seconds left,
 * writes hours and minutes to one view and seconds to another, makes both blink, and keeps the
 * start button wired to the district picker. At zero it switches the screen to its no-exam state
 * and finishes Home. It shares the startTimeHolder array with its creator and writes straight into
 * Home's views.
 */
package app.api.ui;

import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Toast;

import com.alsavia.myinstitutor.Home.Home;
import com.alsavia.myinstitutor.R;

public class ExamCountdownTimer extends CountDownTimer {

    public final Home home;
    public final long[] startTimeHolder;

    public ExamCountdownTimer(Home home, long millisInFuture, long countDownInterval, long[] startTimeHolder) {
        super(millisInFuture, countDownInterval);
        this.home = home;
        this.startTimeHolder = startTimeHolder;
    }

    @Override
    public void onFinish() {
        // onFinish is also called from onTick, so cancelling here stops any further ticks in that
        // case.
        cancel();
        home.countDownView.setText("No Exam");
        home.startButton.setBackgroundResource(R.drawable.pscexam_notstart);
        home.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(home, "No Exam at this time", Toast.LENGTH_SHORT).show();
            }
        });
        home.secondsView.setText("");
        home.countDownView.clearAnimation();
        home.secondsView.clearAnimation();
        home.finish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        startTimeHolder[0] = startTimeHolder[0] - 1;
        // In ExamStartTimer's use, millisInFuture is an absolute epoch time and the holder starts
        // at the wall-clock start time, so the difference is the time left until that moment. For
        // example, 3,725,000 ms gives seconds 3725, shown as "1h 2m " and "5s ".
        long distanceInMilliseconds = millisUntilFinished - startTimeHolder[0];
        Long seconds = distanceInMilliseconds / 1000;
        String days = String.format("%d", seconds / (24 * 60 * 60));
        String hours = String.format("%d", seconds % (24 * 60 * 60) / (60 * 60));
        String minutes = String.format("%d", seconds % (24 * 60 * 60) % (60 * 60) / 60);
        String secs = String.format("%d", seconds % (24 * 60 * 60) % (60 * 60) % 60);
        home.countDownView.setText(hours + "h " + minutes + "m ");
        home.secondsView.setText(secs + "s ");

        // A new fade animation is started on both views every tick and replaces the previous one.
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(500); //You can manage the blinking time with this parameter
        anim.setStartOffset(0);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        home.countDownView.startAnimation(anim);
        home.secondsView.startAnimation(anim);

        if (seconds <= 0) {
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
