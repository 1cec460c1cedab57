/*
 * Shows a list of promos in a RecyclerView. Each row displays the promo's thumbnail and heading. A
 * tap on a row goes to PromoClickListener, which opens the video screen for that promo. The
 * adapter keeps the caller's list and context as they are given, and the click listener later
 * reads the context back from the adapter.
 */
package app.promo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.PromoResult;
import com.alsavia.myinstitutor.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PromoAdapter extends RecyclerView.Adapter<PromoAdapter.PromoViewHolder> {

    /**
     * This is the caller's own list. If items are added or removed later, a notify call is needed
     * before the RecyclerView sees the change.
     */
    public ArrayList<PromoResult> promos;
    public Context context;

    public PromoAdapter(ArrayList<PromoResult> promos, Context context) {
        this.promos = promos;
        this.context = context;
    }

    @Override
    public PromoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches row views itself. The parent is
        // still passed so the row's layout params are kept.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.promo_item, viewGroup, false);
        return new PromoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PromoViewHolder promoViewHolder, int i) {
        PromoResult result  = promos.get(i);

        // The promo's thumbnail file name is added to a fixed upload path. For example, a
        // thumbnail of a.jpg is loaded from that path followed by a.jpg.
        Picasso.get().load("https://files.example/uploads/videos/" + result.getThumbnail()).into(promoViewHolder.image, null);
        promoViewHolder.heading.setText(result.getHeading());
        // A new listener is made on every bind, holding the promo that is now bound. A recycled
        // row therefore opens the item it shows, not the one it showed before.
        promoViewHolder.itemView.setOnClickListener(new PromoClickListener(this, result));
    }

    @Override
    public int getItemCount() {
        return promos.size();
    }

    public class PromoViewHolder extends RecyclerView.ViewHolder{
        public TextView heading;
        public ImageView image;

        public PromoViewHolder(View view) {
            super(view);
            heading = view.findViewById(R.id.heading);
            image = view.findViewById(R.id.image);
        }
    }
}
