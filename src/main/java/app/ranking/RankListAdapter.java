/*
 * Binds ranked students to RecyclerView rows showing each one's rank, name and photo, reading the
 * public items list on every count and bind.
 */
package app.ranking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.Ranklist_Model;
import com.alsavia.myinstitutor.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RankListAdapter extends RecyclerView.Adapter<RankListAdapter.RankViewHolder> {

    public List<Ranklist_Model> items;


    /**
     * The list is stored as given, so later changes to it appear after a refresh.
     */
    public RankListAdapter(ArrayList<Ranklist_Model> result) {
        this.items = result;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RankViewHolder holder, int position) {
        // Passing an int straight to setText would treat it as a string resource id, hence the
        // conversion to text.
        holder.rankView.setText(String.valueOf(items.get(position).getRank()));
        holder.nameView.setText(items.get(position).getName());
        // The image name is appended to a fixed upload path; Picasso loads it off the main thread,
        // and a new load into the same view replaces the earlier request.
        Picasso.get().load("https://campus.example/my/uploads/student_reg/" + items.get(position).getImage()).into(holder.imageView, null);
    }

    @Override
    public RankViewHolder onCreateViewHolder(ViewGroup parent, int position){
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.ranklist_item, parent, false);
        return new RankViewHolder(inflate);
    }




    public class RankViewHolder extends RecyclerView.ViewHolder {



        public TextView rankView;
        public ImageView imageView;
        public TextView nameView ;

        public RankViewHolder(View itemView) {
            super(itemView);
            rankView = itemView.findViewById(R.id.text1);
            imageView = itemView.findViewById(R.id.image1);
            nameView = itemView.findViewById(R.id.text2);
        }



    }

}
