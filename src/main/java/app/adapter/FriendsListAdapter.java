/*
 * Binds a list of Friend entries to rows that show an icon, a name and a phone number. Each bound
 * row gets a ChallengePlayerClickListener that reads this adapter's context, so the context passed
 * in here is the one that starts the challenge screen.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.R;

import util.ViewHelper;

import java.util.ArrayList;

public class FriendsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<Friend> friends;
    public Context context;

    public FriendsListAdapter(ArrayList<Friend> friends, Context context) {
        this.friends = friends;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder_i, int position) {
        // The cast holds because onCreateViewHolder only ever creates FriendsViewHolder.
        final FriendsViewHolder holder = (FriendsViewHolder) holder_i;

        holder.image.setImageResource(friends.get(position).iconRes);
        holder.name.setText(friends.get(position).name);
        holder.phone.setText(friends.get(position).phone);

        // A new listener is made on every bind, and it ignores position, so every row opens the
        // same screen.
        holder.itemView.setOnClickListener(new ChallengePlayerClickListener(FriendsListAdapter.this));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewHelper.inflate(parent, R.layout.friends_list_item, parent, false);
        return new FriendsViewHolder(view);
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter; its views are looked up once
     * here rather than on every bind.
     */
    public class FriendsViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name, phone;

        public FriendsViewHolder(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            phone = itemView.findViewById(R.id.phone);
            TextView invite = itemView.findViewById(R.id.invite);
        }
    }
}
