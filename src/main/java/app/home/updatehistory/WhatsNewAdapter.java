/*
 * Shows update history entries as rows with a title, the first feature's name and a date. Tapping
 * a row opens its details through UpdateDetailsClickListener. UpdateHistoryCallback appends new
 * pages straight into items and notifies this adapter.
 */
package app.home.updatehistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.NewFeatureModel;
import com.alsavia.myinstitutor.Model.WhatsNewModel;
import com.alsavia.myinstitutor.R;

import java.util.List;

public class WhatsNewAdapter extends RecyclerView.Adapter {
    /**
     * UpdateHistoryCallback appends to this shared list, so it must be non-null and must support
     * addAll.
     */
    public List<WhatsNewModel> items;
    public Context context;

    public class WhatsNewViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView contentView;
        public TextView dateView;

        public WhatsNewViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            contentView = itemView.findViewById(R.id.content);
            dateView = itemView.findViewById(R.id.dateTV);
        }
    }

    public WhatsNewAdapter(Context context, List<WhatsNewModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WhatsNewViewHolder vh = (WhatsNewViewHolder) holder;
        WhatsNewModel item = items.get(position);
        vh.titleView.setText(item.getTitle());
        // Only the first feature's name is shown as a preview, and the text is set only when the
        // feature list is non-null and non-empty.
        if(item.getFeatures() != null && item.getFeatures().size() > 0) {
            vh.contentView.setText(((NewFeatureModel) item.getFeatures().get(0)).getName());
        }
        vh.dateView.setText(item.getDate());
        // The listener holds the bound model, so a tap opens the entry this row shows.
        vh.itemView.setOnClickListener(new UpdateDetailsClickListener(this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.whats_new_item,parent,false);
        return new WhatsNewViewHolder(v);
    }
}
