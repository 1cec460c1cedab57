/*
 * Counts down to a live class's end and shows the time left in one list row. LiveClassAdapter
 * builds it with the end moment as its duration and the bind time in a one-element array. When the
 * count reaches zero it stops and has the adapter rebind, which moves the row to its expired
 * state.
 */
package app.liveclass;

import android.os.CountDownTimer;

public class EndCountdownTimer extends CountDownTimer {
    public final long[] elapsedMillis;
    public final LiveClassAdapter.LiveClassViewHolder holder;
    public final LiveClassAdapter adapter;

    public EndCountdownTimer(LiveClassAdapter adapter, long millisInFuture, long countDownInterval, long[] elapsedMillis, LiveClassAdapter.LiveClassViewHolder holder) {
        super(millisInFuture, countDownInterval);
        this.adapter = adapter;
        this.elapsedMillis = elapsedMillis;
        this.holder = holder;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        elapsedMillis[0] = elapsedMillis[0] - 1;
        // The timer's duration is an absolute epoch time, so subtracting the stored bind time
        // leaves roughly the milliseconds still to go. The array base drops one millisecond per
        // tick. For example, 90061 seconds keeps 3661 after the modulo below and shows as 01h 01m
        // 01s.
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
