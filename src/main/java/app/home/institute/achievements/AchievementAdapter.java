/*
 * Binds institute achievement records to rows showing a photo, rank, exam and name, building each
 * photo URL from a fixed upload path plus the record's file name. Each row gets an
 * AchievementClickListener, which copies the tapped record's fields into this adapter's public
 * fields and starts a detail screen through the stored context. InstituteCallback replaces the
 * achievements list wholesale and calls notifyDataSetChanged.
 */
package app.home.institute.achievements;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.AchievementsResult;
import com.alsavia.myinstitutor.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AchievementAdapter extends RecyclerView.Adapter {

    /**
     * Read by getItemCount, binding and the click listener; it must not be null and may be swapped
     * for a new list after construction.
     */
    public ArrayList<AchievementsResult> achievements;
    /**
     * Used by the click listener to start the detail activity, so it must be able to start
     * activities.
     */
    public Context context;

    /**
     * Hold the most recently tapped achievement; the click listener writes them just before it
     * reads them back into the intent.
     */
    public int achievementId;
    public String achievementName,exam,photo,rank;

    public AchievementAdapter(ArrayList<AchievementsResult> achievements,Context context){
        this.achievements = achievements;
        this.context = context;
    }
    @Override
    public int getItemCount(){
        return achievements.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position){
        AchievementViewHolder holder1 = (AchievementViewHolder) holder;
        AchievementsResult model = achievements.get(position);

        // Picasso loads the image asynchronously; with a null callback, success or failure is not
        // reported to this code.
        Picasso.get().load(new StringBuilder("https://learning-portal.example/my/uploads/achievements/crop/")
                .append(model.getPhoto()).toString()).into(holder1.photoView, null);
        holder1.rankView.setText(new StringBuilder("Rank: ").append(model.getRank()).toString());
        holder1.examView.setText(model.getExam());
        holder1.nameView.setText(model.getName());

        // Both the position and the bound record are passed; the listener fills the intent by
        // looking up the position and logs using the record.
        holder1.itemView.setOnClickListener(new AchievementClickListener(this,position,model));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.insti_achievements_item,parent,false);
        return new AchievementViewHolder(view);
    }

    public class AchievementViewHolder extends RecyclerView.ViewHolder{

        public TextView nameView,examView,rankView;
        public ImageView photoView;

        public AchievementViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.name);
            examView = itemView.findViewById(R.id.exam);
            rankView = itemView.findViewById(R.id.rank);
            photoView = itemView.findViewById(R.id.image);
        }
    }
}
