/*
 * Counts down to an exam's start on one list row. Until the remaining time reaches zero, the row
 * stays grey and a tap only shows a toast. At zero the row is handed to an ExamStartCountdown that
 * runs toward the exam's end time. The clock array holds a start timestamp. onTick subtracts it
 * from the timer's remaining milliseconds and lowers it by one on each tick. The row's holder,
 * adapter and exam are passed on to the follow-on countdown.
 */
package app.exam.list;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import com.alsavia.myinstitutor.Model.SyneFenList;
import com.alsavia.myinstitutor.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class ExamNotStartedTimer extends CountDownTimer {
    public final SyneFenList exam;
    public final long[] clock;
    public final SyneFenAdapter.ExamViewHolder holder;
    public final SyneFenAdapter adapter;

    public ExamNotStartedTimer(SyneFenAdapter adapter, long millisInFuture, long countDownInterval, long[] clock, SyneFenAdapter.ExamViewHolder holder, SyneFenList exam) {
        super(millisInFuture, countDownInterval);
        this.adapter = adapter;
        this.clock = clock;
        this.holder = holder;
        this.exam = exam;
    }

    @Override
    public void onFinish() {
        holder.countDownText.setText("0");
        String dateTime2 = exam.getDateTime2();
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
        format.setLenient(false);
        long endTime;
        try {
            // The end time is parsed strictly in dd.MM.yyyy, HH:mm:ss form, and text that does not
            // match falls back to 0.
            endTime = format.parse(dateTime2).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            endTime = 0L;
        }
        // the next countdown subtracts this start time from its remaining time
        long[] startClock = {System.currentTimeMillis()};
        new ExamStartCountdown(adapter, endTime, 1000L, startClock, holder, exam).start();
        holder.startLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((com.alsavia.myinstitutor.Home.SyneFen.SyneFenList) adapter.listener).handleExamClick(exam);
            }
        });
    }

    @Override
    public void onTick(long millisUntilFinished) {
        clock[0]--;
        // Remaining seconds are millisUntilFinished minus clock[0], divided by 1000. For example,
        // a gap of 3,725,000 ms gives 3725 s, which the lines below split into hours 1, minutes 2
        // and seconds 5, shown as "1h 2m " and "5s ".
        Long seconds = (millisUntilFinished - clock[0]) / 1000;
        String days = String.format("%d", seconds / (24 * 60 * 60));
        String hours = String.format("%d", (seconds % (24 * 60 * 60)) / (60 * 60));
        String minutes = String.format("%d", ((seconds % (24 * 60 * 60)) % (60 * 60)) / 60);
        String secondsLeft = String.format("%d", ((seconds % (24 * 60 * 60)) % (60 * 60)) % 60);

        holder.countDownText.setText(hours + "h " + minutes + "m ");
        holder.secondsText.setText(secondsLeft + "s ");

        if (seconds > 0) {
            holder.startLayout.setBackgroundResource(R.drawable.todayexamgrey);
            holder.startText.setText("Exam not started yet");
            holder.startLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(adapter.context, "Please wait till the exam starts...", Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }
        // Cancelling stops further ticks, and a cancelled timer does not call onFinish on its own.
        // It is called here so the row still switches to the start countdown.
        this.cancel();
        this.onFinish();
    }
}
