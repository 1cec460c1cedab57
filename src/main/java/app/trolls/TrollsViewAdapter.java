/*
 * Shows the trolls feed. Each row loads its image; fills in the subject name, description and
 * time; shows a hint only when one exists; and sets the like icon from the troll's like status.
 * The like button gets a TrollsLikeClickListener, which reads userId, context and callbacks from
 * this adapter, writes the tapped id to trollId, and redraws the row after toggling the status.
 */
package app.trolls;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.TrollsResult;
import com.alsavia.myinstitutor.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class TrollsViewAdapter extends RecyclerView.Adapter {

    /**
     * TrollsCallback replaces this list when the response arrives, then calls
     * notifyDataSetChanged.
     */
    public ArrayList<TrollsResult> trolls;
    public Context context;
    /**
     * Sent with every like request made from this list.
     */
    public int userId;
    /**
     * Set by the like listener just before each request, so it holds the last tapped troll.
     */
    public int trollId;

    /**
     * Passed to each TrollsLikeCallback created by the like listener.
     */
    public TrollsCallbacks callbacks = new TrollsCallbacks();

    public TrollsViewAdapter(ArrayList<TrollsResult> trolls, Context context, int userId) {
        this.trolls = trolls;
        this.context = context;
        this.userId = userId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trolls_view_item, parent, false);
        return new TrollsViewViewHolder(view);
    }

    public class TrollsViewViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView subNameView, descriptionView, timeView, hintView;
        public ImageButton likeButton;

        public TrollsViewViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            likeButton = itemView.findViewById(R.id.like);
            ImageButton shareButton = itemView.findViewById(R.id.share);
            hintView = itemView.findViewById(R.id.showHint);
            subNameView = itemView.findViewById(R.id.subName);
            descriptionView = itemView.findViewById(R.id.description);
            timeView = itemView.findViewById(R.id.time);

        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {

        TrollsViewViewHolder VH = (TrollsViewViewHolder) holder;

        TrollsResult troll = trolls.get(i);

        Picasso
                .get()
                .load("https://content.example/uploads/trolls/" + troll.getImage())
                .into(VH.imageView,null);

        VH.subNameView.setText(troll.getSub_name());
        VH.descriptionView.setText(troll.getDescription());
        VH.timeView.setText(troll.getTime());

        // Both branches set visibility, because a recycled row may still show the previous troll's
        // hint.
        if (troll.getHint() != null) {
            VH.hintView.setVisibility(View.VISIBLE);
            VH.hintView.setText(troll.getHint());
        }
        else VH.hintView.setVisibility(View.GONE);

        // A new listener is set on each bind so it holds this row's troll and position.
        VH.likeButton.setOnClickListener(new TrollsLikeClickListener(this,troll,i));

        Log.e("TAG", "onBindViewHolder: statusLike: " + troll.getLike_status());

        // Status 1 uses ic_liked_red and any other value uses ic_like_red. Setting the icon on
        // every bind matters, since holders are reused and the click listener redraws the row
        // through this method.
        if(troll.getLike_status() == 1){
            VH.likeButton.setImageResource(R.drawable.ic_liked_red);
        }else{
            VH.likeButton.setImageResource(R.drawable.ic_like_red);
        }

    }



    @Override
    public int getItemCount() {
        return trolls.size();
    }

}
