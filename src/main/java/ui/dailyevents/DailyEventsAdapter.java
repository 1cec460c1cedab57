/*
 * Shows daily event cards, each with a remote image and a short date, and attaches a click
 * listener to every row. The listener opens either the event or a trial dialog. The public id,
 * heading, description and image fields are scratch state that EventClickListener writes just
 * before it builds its intent, so they reflect the last clicked row. The context is shared with
 * that listener for reading preferences and starting activities.
 */
package ui.dailyevents;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.HomeCurrentAffairResult;
import com.alsavia.myinstitutor.R;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DailyEventsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set by EventClickListener on click rather than during binding; holds the values of the last
     * clicked event.
     */
    public int id;
    public String heading;
    public String description;
    public String image;
    public ArrayList<HomeCurrentAffairResult> items;

    public final Context context;

    public DailyEventsAdapter(ArrayList<HomeCurrentAffairResult> homeCurrentAffairResults, Context context) {
        this.items = homeCurrentAffairResults;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.daily_events_item, parent, false);
        return new DailyEventViewHolder(view);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        DailyEventViewHolder dailyEventViewHolder = (DailyEventViewHolder) holder;
        HomeCurrentAffairResult homeCurrentAffairResult = items.get(position);
        // The image address is a fixed upload folder plus the item's image name. Picasso loads it
        // asynchronously into the row's image view, and the null callback means load errors are
        // not reported back.
        Picasso.get()
                .load(new StringBuilder("https://portal.example/my/uploads/current_affair/").append(homeCurrentAffairResult.getImage()).toString())

                .into(dailyEventViewHolder.imageView, null);

        String date = homeCurrentAffairResult.getDate();
        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The yyyy-MM-dd date becomes a two-digit day and a short month name, with the month name
        // following the device's default locale.
        DateFormat targetFormat = new SimpleDateFormat("dd MMM");
        Date myDate = null;
        try {
            myDate = originalFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A parse failure leaves myDate null and the raw date is shown instead.
        String formattedDate = myDate != null ? targetFormat.format(myDate) : date;
        dailyEventViewHolder.timeView.setText(formattedDate);

        // A new listener on each bind captures this row's position and formatted date, so a
        // recycled view always opens the item it currently shows.
        dailyEventViewHolder.itemView.setOnClickListener(new EventClickListener(this, position, formattedDate));

    }

    public class DailyEventViewHolder extends RecyclerView.ViewHolder{
        public ImageView imageView;
        public TextView timeView;
        public DailyEventViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imgTV);
            timeView = itemView.findViewById(R.id.timeView);


        }
    }

}
