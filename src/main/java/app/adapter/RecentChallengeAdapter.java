/*
 * Shows recent challenges as rows of an icon and a name, with one RecentChallengeViewHolder per
 * row inflated from challenge_recent_item. Rows have no click handling, and the list is read
 * straight from items, so code that changes it must notify the adapter.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.R;

import util.ViewHelper;

import java.util.ArrayList;

public class RecentChallengeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<RecentChallenge> items;

    public RecentChallengeAdapter(ArrayList<RecentChallenge> result) {
        this.items = result;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder_i, int position) {
        // The cast holds because onCreateViewHolder creates only RecentChallengeViewHolder
        // instances.
        final RecentChallengeViewHolder holder = (RecentChallengeViewHolder) holder_i;

        // iconRes is used as a drawable resource id, so it must name an existing resource or the
        // call fails.
        holder.image.setImageResource(items.get(position).iconRes);
        holder.name.setText(items.get(position).name);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewHelper.inflate(parent, R.layout.challenge_recent_item, parent, false);
        return new RecentChallengeViewHolder(view);
    }

    public class RecentChallengeViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;

        public RecentChallengeViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
        }
    }
}
