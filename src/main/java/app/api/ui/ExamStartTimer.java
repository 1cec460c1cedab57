/*
 * Counts down to an exam's start on the Home screen. It shows the hours, minutes and seconds left
 * and keeps the start button in a not-started state that only shows a wait message. At zero it
 * parses the exam's second date and starts an ExamCountdownTimer toward it. It stores that timer
 * in Home.countDownTimer and rewires the button to open the district picker.
 */
package app.api.ui;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import com.alsavia.myinstitutor.Home.Home;
import com.alsavia.myinstitutor.Model.PscExamResult;
import com.alsavia.myinstitutor.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ExamStartTimer extends CountDownTimer {

    public final Home home;
    public final PscExamResult examResult;
    public final long[] startTimeHolder;

    public ExamStartTimer(Home home, long millisInFuture, long countDownInterval, long[] startTimeHolder, PscExamResult examResult) {
        super(millisInFuture, countDownInterval);
        this.home = home;
        this.startTimeHolder = startTimeHolder;
        this.examResult = examResult;
    }

    @Override
    public void onFinish() {
        home.countDownView.setText("0");
        String dateString = examResult.getDateTime2();
        // The date text must match the pattern exactly because leniency is off. If parsing fails,
        // the end time stays 0, and a CountDownTimer started with no time remaining calls onFinish
        // at once.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
        simpleDateFormat.setLenient(false);
        Date expiry_Date = null;
        long examDateTimeLong = 0;
        try {
            expiry_Date = simpleDateFormat.parse(dateString);
            examDateTimeLong = expiry_Date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long[] startTime2 = new long[1];
        // The new timer gets its own holder, seeded with the current wall-clock time, so its first
        // tick measures from now to the parsed date.
        startTime2[0] = System.currentTimeMillis();
        ExamCountdownTimer examCountdownTimer = new ExamCountdownTimer(home, examDateTimeLong, 1000, startTime2);
        home.countDownTimer = examCountdownTimer.start();
        home.startButton.setBackgroundResource(R.drawable.pscexam_start_exam_bg);
        home.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                home.showDistrictPicker();
            }
        });
    }

    @Override
    public void onTick(long millisUntilFinished) {
        startTimeHolder[0] = startTimeHolder[0] - 1;
        long distanceInMilliseconds = millisUntilFinished - startTimeHolder[0];
        Long seconds = distanceInMilliseconds / 1000;
        String days = String.format("%d", seconds / (24 * 60 * 60));
        String hours = String.format("%d", seconds % (24 * 60 * 60) / (60 * 60));
        String minutes = String.format("%d", seconds % (24 * 60 * 60) % (60 * 60) / 60);
        String secs = String.format("%d", seconds % (24 * 60 * 60) % (60 * 60) % 60);
        home.countDownView.setText(hours + "h " + minutes + "m ");
        home.secondsView.setText(secs + "s ");
        // cancel stops this timer's ticks before onFinish hands the display to the next timer.
        if (seconds <= 0) {
            cancel();
            onFinish();
        } else {
            home.startButton.setBackgroundResource(R.drawable.pscexam_notstart);
            home.startButton.setText("Not Started");
            home.startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(home, "Please wait till the exam starts...", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
