/*
 * RecyclerView adapter for scheduled classes. Each row is shown as upcoming, live or expired by
 * comparing its start and end times with the clock at bind time. Upcoming and live rows get a
 * StartCountDownTimer or an EndCountDownTimer, kept on the view holder. When a timer runs out it
 * calls notifyDataSetChanged, which rebinds every row so each moves to its next state. Each bind
 * and each recycle cancels the holder's current timer first, so a holder is never driven by two
 * countdowns.
 */
package app.schedule;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.Class_Model;
import com.alsavia.myinstitutor.R;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ScheduleAdapter extends RecyclerView.Adapter {

    public final List<Class_Model> classes;
    public final Context context;
    public final boolean isAudio;

    public ScheduleAdapter(Context context, ArrayList<Class_Model> classes, boolean isAudio) {
        this.classes = classes;
        this.context = context;
        this.isAudio = isAudio;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scheduled_item, parent, false);
        return new ScheduleViewHolder(view);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Stops the countdown of a row that is leaving the screen, so it no longer writes into a
        // holder that may be rebound to another class.
        cancelTimer((ScheduleViewHolder) holder);
    }

    private void cancelTimer(ScheduleViewHolder scheduleViewHolder) {
        if (scheduleViewHolder.timer != null) {
            scheduleViewHolder.timer.cancel();
            scheduleViewHolder.timer = null;
        }
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScheduleViewHolder scheduleViewHolder = (ScheduleViewHolder) holder;
        // notifyDataSetChanged can rebind a holder that was never recycled, so its old timer must
        // be stopped here as well.
        cancelTimer(scheduleViewHolder);
        Class_Model model = classes.get(position);
        scheduleViewHolder.time.setText(model.getCountDown());
        SimpleDateFormat spf = new SimpleDateFormat("MMMM d", Locale.getDefault());
        Date newDate;
        SimpleDateFormat oldSDF = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        // A date not in yyyy-MM-dd form is only logged, and the date view keeps whatever text the
        // holder had from an earlier bind.
        try {
            newDate = oldSDF.parse(model.getDate());
            if (newDate != null) {
                scheduleViewHolder.date.setText(spf.format(newDate));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        scheduleViewHolder.heading.setText(model.getHeading());
        // Thumbnails come from an audio or a video upload folder, chosen by isAudio, with the
        // model's thumb name appended.
        Picasso.get().load((isAudio ? "https://cdn.example/uploads/audio/crop/" : "https://cdn.example/uploads/videos/") + model.getThumb()).into(scheduleViewHolder.image, null);

        int iconBackground = R.drawable.circlei_orange;
        Date mDate, mDate1;
        String[] dateOne = {"yyyy-MM-dd HH:mm:ss"};
        spf = new SimpleDateFormat(dateOne[0]);
        // Strict parsing rejects out-of-range fields instead of rolling them over into the next
        // unit.
        spf.setLenient(false);
        long mDateInMillis = 0;
        long mDateInMillis1 = 0;
        // If the start time fails to parse, the end time is not read either, so both stay 0 and
        // the row is shown as expired. If only the end fails, a start already in the past also
        // leads to expired.
        try {
            mDate = spf.parse(model.getStartTime());
            mDateInMillis = mDate.getTime();
            mDate1 = spf.parse(model.getEndTime());
            mDateInMillis1 = mDate1.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Each bind creates its own one-element array holding the bind time, and its timer lowers
        // that value on every tick.
        long[] currentTime = {System.currentTimeMillis()};

        // Upcoming: the countdown targets the start time, and the row ignores clicks until it goes
        // live.
        if (mDateInMillis > currentTime[0]) {
            scheduleViewHolder.moreButton.setVisibility(View.GONE);
            scheduleViewHolder.timeLabel.setVisibility(View.VISIBLE);
            // Each bind starts a new timer; the holder's earlier timer was cancelled above.
            scheduleViewHolder.timer = new StartCountDownTimer(this, mDateInMillis, 1000, currentTime, scheduleViewHolder);
            scheduleViewHolder.timer.start();
            scheduleViewHolder.itemView.setOnClickListener(null);
            iconBackground = R.drawable.circlei_trans_white;
        } else if (mDateInMillis1 > currentTime[0]) {
            scheduleViewHolder.moreButton.setVisibility(View.GONE);
            scheduleViewHolder.timeLabel.setVisibility(View.VISIBLE);
            scheduleViewHolder.timer = new EndCountDownTimer(this, mDateInMillis1, 1000, currentTime, scheduleViewHolder);
            scheduleViewHolder.timer.start();
            scheduleViewHolder.itemView.setOnClickListener(new ScheduleItemClickListener(this, model));
        } else {
            // Expired rows show the more button instead of a countdown and ignore clicks.
            scheduleViewHolder.time.setText("Expired");
            scheduleViewHolder.timeLabel.setVisibility(View.GONE);
            scheduleViewHolder.playIcon.setVisibility(View.GONE);
            scheduleViewHolder.moreButton.setVisibility(View.VISIBLE);
            scheduleViewHolder.itemView.setOnClickListener(null);
            iconBackground = R.drawable.circlei_trans_white;
        }
        scheduleViewHolder.playIcon.setBackgroundResource(iconBackground);
    }

    public class ScheduleViewHolder extends RecyclerView.ViewHolder {

        public TextView time, date, heading, timeLabel;
        public ImageView image, playIcon;
        public ImageButton moreButton;
        /**
         * The countdown currently driving this row, or null; cancelTimer both stops it and clears
         * this field.
         */
        public CountDownTimer timer;

        public ScheduleViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            time = itemView.findViewById(R.id.time);
            timeLabel = itemView.findViewById(R.id.timeLabel);
            date = itemView.findViewById(R.id.date);
            heading = itemView.findViewById(R.id.heading);
            moreButton = itemView.findViewById(R.id.more);
            playIcon = itemView.findViewById(R.id.playIcon);
        }
    }
}
