/*
 * Shows a list of troll images. Each row only loads its picture from the uploads path through
 * Picasso, and rows carry no text and no click handling.
 */
package app.trolls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.TrollsResult;
import com.alsavia.myinstitutor.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class TrollsAdapter extends RecyclerView.Adapter {

    /**
     * Public and reassignable; a caller that replaces the list must notify the adapter.
     */
    public ArrayList<TrollsResult> trolls;

    public TrollsAdapter(ArrayList<TrollsResult> trolls, Context context) {
        this.trolls = trolls;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trolls_item, parent, false);
        return new TrollsViewHolder(view);
    }

    public class TrollsViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public TrollsViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);

        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {

        TrollsViewHolder VH = (TrollsViewHolder) holder;

        TrollsResult troll = trolls.get(i);

        // The image loads asynchronously, and the null callback means no notice is given of
        // success or failure.
        Picasso
                .get()
                .load("https://content.example/uploads/trolls/" + troll.getImage())
                .into(VH.imageView,null);




    }


    @Override
    public int getItemCount() {
        return trolls.size();
    }
}
