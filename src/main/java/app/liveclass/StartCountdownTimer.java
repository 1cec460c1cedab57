/*
 * Counts down to a live class's start and shows the time left in one list row. LiveClassAdapter
 * builds it with the start moment as its duration and the bind time in a one-element array. When
 * the count reaches zero it stops and has the adapter rebind, which moves the row into its running
 * state with the join button.
 */
package app.liveclass;

import android.os.CountDownTimer;

public class StartCountdownTimer extends CountDownTimer {
    public final long[] elapsedMillis;
    public final LiveClassAdapter.LiveClassViewHolder holder;
    public final LiveClassAdapter adapter;

    public StartCountdownTimer(LiveClassAdapter adapter, long millisInFuture, long countDownInterval, long[] elapsedMillis, LiveClassAdapter.LiveClassViewHolder holder) {
        super(millisInFuture, countDownInterval);
        this.adapter = adapter;
        this.elapsedMillis = elapsedMillis;
        this.holder = holder;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        elapsedMillis[0] = elapsedMillis[0] - 1;
        // The duration is an absolute epoch time, so subtracting the stored bind time leaves
        // roughly the milliseconds until the start. The array base drops one millisecond per tick.
        // For example, 7322 seconds shows as 02h 02m 02s.
        long elapsedSeconds = (millisUntilFinished - elapsedMillis[0])/1000;
        // time left within the current day, split into hours, minutes and seconds
        long seconds = elapsedSeconds%86400;
        String actualHr = String.format("%02d", seconds/3600);
        String actualMin = String.format("%02d", seconds%3600/60);
        String actualSec = String.format("%02d", seconds%3600%60);

        if (elapsedSeconds > 0)
            holder.timeLeft.setText(actualHr + "h " + actualMin + "m " + actualSec + "s");
        else {
            cancel();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFinish() {
        cancel();

        adapter.notifyDataSetChanged();
    }
}
