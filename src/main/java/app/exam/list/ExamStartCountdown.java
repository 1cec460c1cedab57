/*
 * Runs an exam row's live phase after ExamNotStartedTimer: the row turns green, shows a blinking
 * hours-minutes-seconds countdown, and a tap opens the exam. When the computed seconds reach zero,
 * the row passes to the adapter's extra-time countdown and the blinking stops. Remaining time is
 * worked out as in ExamNotStartedTimer, from millisUntilFinished minus the start timestamp held in
 * clock.
 */
package app.exam.list;

import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.alsavia.myinstitutor.Model.SyneFenList;
import com.alsavia.myinstitutor.R;

public class ExamStartCountdown extends CountDownTimer {
    public final long[] clock;
    public final SyneFenAdapter.ExamViewHolder holder;
    public final SyneFenAdapter adapter;
    public final SyneFenList exam;

    public ExamStartCountdown(SyneFenAdapter adapter, long millisInFuture, long countDownInterval, long[] clock, SyneFenAdapter.ExamViewHolder holder, SyneFenList exam) {
        super(millisInFuture, countDownInterval);
        this.adapter = adapter;
        this.clock = clock;
        this.holder = holder;
        this.exam = exam;
    }

    public void onFinish() {
        // onFinish is reached either from the timer or from onTick, and cancel keeps the timer
        // from ticking on after the hand-off.
        this.cancel();
        adapter.startExtraTimeCountdown(holder, exam);
        holder.secondsText.setText("");
        holder.countDownText.clearAnimation();
        holder.secondsText.clearAnimation();
    }


    public void onTick(long millisUntilFinished) {
        clock[0]--;
        Long seconds = (millisUntilFinished - clock[0]) / 1000;
        String days = String.format("%d", seconds / (24 * 60 * 60));
        String hours = String.format("%d", (seconds % (24 * 60 * 60)) / (60 * 60));
        String minutes = String.format("%d", ((seconds % (24 * 60 * 60)) % (60 * 60)) / 60);
        String secondsLeft = String.format("%d", ((seconds % (24 * 60 * 60)) % (60 * 60)) % 60);

        holder.countDownText.setText(hours + "h " + minutes + "m ");
        holder.secondsText.setText(secondsLeft + "s ");

        // On every tick a fresh alpha animation (0 to 1, reversing every 500 ms, never ending) is
        // started on both labels, and onFinish clears it.
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(500);
        anim.setStartOffset(0);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        holder.countDownText.startAnimation(anim);
        holder.secondsText.startAnimation(anim);

        if (seconds > 0) {
            holder.startLayout.setBackgroundResource(R.drawable.todayexamgreen);
            holder.progressBar.setBackgroundResource(R.drawable.circle_exam_ongoing);
            holder.startText.setText("Start Exam");
            holder.startLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The countdown is cancelled before the exam opens, so the row stops updating
                    // and this timer never hands the row on to extra time.
                    cancel();
                    ((com.alsavia.myinstitutor.Home.SyneFen.SyneFenList) adapter.listener).handleExamClick(exam);
                }
            });
            return;
        }
        this.onFinish();
    }
}
