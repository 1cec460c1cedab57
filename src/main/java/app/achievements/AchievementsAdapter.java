/*
 * Shows a list of achievements in a RecyclerView, one card per AchievementsResult with photo,
 * rank, exam and name. onCreateViewHolder inflates achievements_item and finds its four views
 * once. onBindViewHolder fills them for a given position and attaches an AchievementClickListener.
 * On a tap, that listener writes the selected* fields and starts the detail screen, so those
 * fields hold whichever row was tapped last.
 */
package app.achievements;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.AchievementsResult;
import com.alsavia.myinstitutor.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AchievementsAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<AchievementsResult> items;
    /**
     * The selected* fields are written only by AchievementClickListener, just before it starts the
     * detail screen. They stay unset until the first tap.
     */
    public int selectedId;
    public String selectedName;
    public String selectedExam;
    public String selectedImage;
    public String selectedRank;

    public AchievementsAdapter(ArrayList<AchievementsResult> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AchievementViewHolder viewHolder = (AchievementViewHolder) holder;
        AchievementsResult achievement = items.get(position);

        // The photo value is a file name appended to the crop folder. The click listener sends
        // that bare name as "image", not this full URL.
        String url = "https://media.example/my/uploads/achievements/crop/" + achievement.getPhoto();
        Picasso.get().load(url).into(viewHolder.imageView, null);
        // String.valueOf turns the rank into text. If getRank returns an int, passing it straight
        // to setText would be read as a string resource id.
        viewHolder.rankView.setText(String.valueOf(achievement.getRank()));
        viewHolder.examView.setText(achievement.getExam());
        viewHolder.nameView.setText(achievement.getName());
        // A new listener is made on every bind, so a recycled holder always carries the position
        // it was last bound to.
        viewHolder.itemView.setOnClickListener(new AchievementClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.achievements_item, viewGroup, false);
        return new AchievementViewHolder(view);
    }

    public class AchievementViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView rankView;
        public TextView examView;
        public TextView nameView;

        /**
         * The views are looked up once per holder, so rebinding a recycled row only sets text and
         * images.
         */
        public AchievementViewHolder(View itemView) {
            super(itemView);
            nameView=itemView.findViewById(R.id.name);
            examView=itemView.findViewById(R.id.exam);
            rankView=itemView.findViewById(R.id.rank);
            imageView=itemView.findViewById(R.id.image);
        }
    }
}
