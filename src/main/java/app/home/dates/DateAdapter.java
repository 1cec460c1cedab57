/*
 * Shows a list of DateModel entries as rows labelled "Day N" by their position, and gives each row
 * a DateClickListener that reads this adapter's list and listener when tapped. The list is public
 * and can change: DateLoader appends each fetched page to it and then calls notifyDataSetChanged.
 */
package app.home.dates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.DateModel;
import com.alsavia.myinstitutor.R;

import java.util.List;

public class DateAdapter extends RecyclerView.Adapter {

    /**
     * Public and mutable so paged results can be appended in place, which keeps the reference
     * handed to the constructor; getItemCount reads its size, so it must not be null.
     */
    public List<DateModel> dates;
    public final DateSelectListener listener;

    public DateAdapter(List<DateModel> dates, DateSelectListener listener) {
        this.dates = dates;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DateViewHolder dateViewHolder = (DateViewHolder) holder;
        // The label comes from the position, not from the DateModel, so the first row reads "Day
        // 1" and the tenth "Day 10".
        dateViewHolder.label.setText(new StringBuilder("Day ").append(position + 1).toString());
        // A new listener is made on each bind and holds the position as it was at bind time.
        dateViewHolder.itemView.setOnClickListener(new DateClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_sub_item, parent, false);
        return new DateViewHolder(view);
    }

    public class DateViewHolder extends RecyclerView.ViewHolder {

        public TextView label;

        public DateViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.sub_name);
        }
    }

    /**
     * Declares no methods; DateClickListener casts the held listener to TopicDates, so the object
     * passed in must be that activity.
     */
    public interface DateSelectListener {

    }
}
