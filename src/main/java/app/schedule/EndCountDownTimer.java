/*
 * CountDownTimer that keeps one live schedule row's "End Time:" text counting down to the class
 * end. The adapter starts it with the end timestamp as its length. Each tick turns that into the
 * time remaining; at zero, the timer stops and asks the adapter to rebind, so the row shows its
 * next state.
 */
package app.schedule;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

public class EndCountDownTimer extends CountDownTimer {

    public final ScheduleAdapter adapter;
    public final long[] clockHolder;
    public final ScheduleAdapter.ScheduleViewHolder viewHolder;

    public EndCountDownTimer(ScheduleAdapter adapter, long millisInFuture, long countDownInterval, long[] clockHolder, ScheduleAdapter.ScheduleViewHolder viewHolder) {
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
        // l counts down from the absolute end timestamp, so subtracting the bind-time clock in
        // clockHolder (lowered by one each tick) gives the milliseconds left. For example,
        // 90061000 ms gives 90061 s, shown as "01day 01h 01m 01s".
        clockHolder[0] -= 1;
        long millis = l - clockHolder[0];
        long seconds = millis / 1000;
        long days = TimeUnit.SECONDS.toDays(seconds);
        String formattedDays = String.format("%02d", days);
        String formattedHours = String.format("%02d", seconds % 86400 / 3600);
        String formattedMinutes = String.format("%02d", seconds % 3600 / 60);
        String formattedSeconds = String.format("%02d", seconds % 60);

        // The rebind re-reads the clock, so a row that has reached its end is then shown as
        // expired.
        if (seconds <= 0) {
            cancel();
            adapter.notifyDataSetChanged();
        } else {
            viewHolder.timeLabel.setText("End Time:");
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
