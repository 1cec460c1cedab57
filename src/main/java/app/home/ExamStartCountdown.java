/*
 * Counts down to an exam's start on the home screen, showing hours, minutes and seconds while the
 * start button stays in a not-started state whose click only asks the user to wait. At zero it
 * parses the exam's end time from the result, starts an ExamEndCountdown for it, stores that timer
 * on the activity and turns the button into the district picker entry.
 */
package app.home;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import com.alsavia.myinstitutor.Model.PscExamResult;
import com.alsavia.myinstitutor.ProgressAcademy.ProgressHome;
import com.alsavia.myinstitutor.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ExamStartCountdown extends CountDownTimer {
    public final PscExamResult result;
    public final ProgressHome home;
    public final long[] timestamps;
    public ExamStartCountdown(ProgressHome home,long millisInFuture, long countDownInterval, long[] timestamps,
                              PscExamResult result) {
        super(millisInFuture, countDownInterval);
        this.home = home;
        this.timestamps = timestamps;
        this.result = result;
    }
    @Override
    public void onFinish() {
        home.countDownText.setText("0");
        String endTime = result.getDateTime2();
        SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
        // Non-lenient parsing rejects out-of-range fields, such as a 32nd day, instead of rolling
        // them over; any parse failure leaves oldDate null and the end timer gets 0 ms.
        formatter.setLenient(false);
        Date oldDate = null;
        try {
            oldDate = formatter.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long milliseconds = oldDate != null ? oldDate.getTime() : 0;
        // The end timer counts from the absolute end time in epoch ms, so it gets the current
        // wall-clock time as the reference it subtracts on each tick.
        long timestamps1[] = {System.currentTimeMillis()};
        home.countDownTimer=(new ExamEndCountdown(home, milliseconds, 1000, timestamps1)).start();
        home.startButton.setBackgroundResource(R.drawable.pscexam_start_exam_bg);
        home.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                home.showDistrictPicker();
            }
        });
    }
    @Override
    public void onTick(long millisElapsed) {
        timestamps[0] += -1;
        // The tick's count minus the reference value, in whole seconds; the hours drop whole days.
        Long total_secs = (millisElapsed - timestamps[0]) / 1000;

        String days = String.format("%d", total_secs / 86400);
        String hours = String.format("%d", total_secs % 86400 / 3600);
        String minutes = String.format("%d", (total_secs % 86400 % 3600) / 60);
        String seconds = String.format("%d", (total_secs % 86400 % 3600) % 60);

        home.countDownText.setText(hours + "h " + minutes + "m ");
        home.secondsText.setText(seconds + "s ");
        if (total_secs <= 0) {
            // Cancelling first stops further ticks before onFinish starts the end timer.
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
