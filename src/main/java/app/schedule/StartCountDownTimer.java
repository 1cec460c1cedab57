/*
 * CountDownTimer that keeps an upcoming schedule row's "Start Time:" text counting down to the
 * class start. It is built with the start timestamp as its length. Once the remaining seconds
 * reach zero, it stops and has the adapter rebind, which moves the row to the live state with an
 * EndCountDownTimer.
 */
package app.schedule;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

public class StartCountDownTimer extends CountDownTimer {

    public final ScheduleAdapter adapter;
    public final long[] clockHolder;
    public final ScheduleAdapter.ScheduleViewHolder viewHolder;

    public StartCountDownTimer(ScheduleAdapter adapter, long millisInFuture, long countDownInterval, long[] clockHolder, ScheduleAdapter.ScheduleViewHolder viewHolder) {
        super(millisInFuture, countDownInterval);
        this.adapter = adapter;
        this.clockHolder = clockHolder;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onFinish() {
        cancel();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTick(long l) {
        // Same arithmetic as the end timer: l minus the bind-time clock (lowered by one each tick)
        // gives the milliseconds to the start. For example, 3725000 gives 3725 s and no day part,
        // shown as "01h 02m 05s".
        clockHolder[0] -= 1;
        long millis = l - clockHolder[0];
        long seconds = millis / 1000;
        long days = TimeUnit.SECONDS.toDays(seconds);
        String formattedDays = String.format("%02d", days);
        String formattedHours = String.format("%02d", seconds % 86400 / 3600);
        String formattedMinutes = String.format("%02d", seconds % 3600 / 60);
        String formattedSeconds = String.format("%02d", seconds % 60);

        // The rebind reads the clock again, so the row turns live once the start has passed.
        if (seconds <= 0) {
            cancel();
            adapter.notifyDataSetChanged();
        } else {
            viewHolder.timeLabel.setText("Start Time:");
            viewHolder.time.setText(new StringBuilder()
                    .append(days > 0 ? formattedDays + (days > 1 ? "days " : "day ") : "")
                    .append(formattedHours)
                    .append("h ")
                    .append(formattedMinutes)
                    .append("m ")
                    .append(formattedSeconds)
                    .append("s").toString());
        }
    }
}
