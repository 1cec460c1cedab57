/*
 * Binds live classes to list rows and keeps each row's status current. Each bind puts a row in one
 * of three states from its parsed start and end: waiting with a countdown to the start, running
 * with a countdown to the end and a join button, or expired. A row holds at most one timer,
 * cancelled on rebind and on recycle. A timer that runs out calls notifyDataSetChanged, so rows
 * bind again and pick their new state.
 */
package app.liveclass;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.LiveClassResult;
import com.alsavia.myinstitutor.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LiveClassAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * LiveClassCallback replaces this whole list once the API answers, and getItemCount reads its
     * size.
     */
    public List<LiveClassResult> classes;

    public LiveClassAdapter(Context context, ArrayList<LiveClassResult> classes) {
        this.context = context;
        this.classes = classes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_class_item, parent, false);
        return new LiveClassViewHolder(view);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Stops the countdown before the row is reused, so an old timer cannot keep writing into a
        // row that now shows another class.
        cancelTimer((LiveClassViewHolder) holder);
    }

    /**
     * Does nothing when no timer is set. It clears the field, so a second call also does nothing.
     */
    private void cancelTimer(LiveClassViewHolder holder) {
        if (holder.timer != null) {
            holder.timer.cancel();
            holder.timer = null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        LiveClassViewHolder holder = (LiveClassViewHolder) holder1;
        // A reused row may still carry a timer from its previous class; cancelling first keeps two
        // timers from writing to one label.
        cancelTimer(holder);

        LiveClassResult result = classes.get(position);
        holder.name.setText(result.getTitle());

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Strict parsing rejects out-of-range fields, such as an hour of 25, instead of rolling
        // them over.
        formatter.setLenient(false);
        long startTime = 0;
        long endTime = 0;
        try {
            Date date1 = formatter.parse(result.getDate() + " " + result.getStart_time());
            startTime = date1.getTime();
            Date date2 = formatter.parse(result.getDate() + " " + result.getEnd_time());
            endTime = date2.getTime();
        } catch (ParseException e) {
            // If the start fails to parse, the end is never parsed and both times stay 0, so the
            // row shows as expired. If only the end fails, a future start still gets a countdown.
            e.printStackTrace();
        }
        // The current time, held in an array that the row's timer receives and adjusts on every
        // tick.
        long[] elapsedMillis = {System.currentTimeMillis()};
        int background;
        if(startTime > elapsedMillis[0]) {
            background = R.drawable.rounded_corner_green_bg;
            // A new timer starts on every bind; the holder's earlier timer was cancelled above.
            holder.timer = new StartCountdownTimer(this, startTime, 1000, elapsedMillis, holder).start();
            holder.rankLayout.setVisibility(View.VISIBLE);
            holder.statusLayout.setVisibility(View.GONE);
        } else if (endTime <= elapsedMillis[0]) {
            background = R.drawable.bottom_round_yellow_bg;
            holder.rankLayout.setVisibility(View.GONE);
            holder.statusLayout.setVisibility(View.VISIBLE);
            holder.status.setText("Expired");
            // Clears a join listener that a recycled row may still hold from a running class.
            holder.statusLayout.setOnClickListener(null);
        } else {
            holder.timer = new EndCountdownTimer(this, endTime, 1000, elapsedMillis, holder).start();
            holder.statusLayout.setOnClickListener(new JoinClassClickListener(this, result));
            background = R.drawable.bottom_round_blue_bg;
            holder.rankLayout.setVisibility(View.VISIBLE);
            holder.statusLayout.setVisibility(View.VISIBLE);
            holder.status.setText("Start Now");
        }
        holder.statusLayout.setBackgroundResource(background);
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    public class LiveClassViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout statusLayout;
        public TextView timeLeft, status, name;
        public RelativeLayout rankLayout;
        public CountDownTimer timer;

        public LiveClassViewHolder(View v) {
            super(v);
            statusLayout = v.findViewById(R.id.status_layout);
            timeLeft = v.findViewById(R.id.timeLeft);
            status = v.findViewById(R.id.status);
            name = v.findViewById(R.id.name);
            rankLayout = v.findViewById(R.id.rankLayout);
            ProgressBar progressBar = v.findViewById(R.id.progress);
        }
    }
}
