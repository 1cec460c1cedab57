package performance.result.summary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.Performance_ParentWise;
import com.alsavia.myinstitutor.R;

import java.util.ArrayList;

/**
 * Shows one row per parent category; tapping a row expands its stats, and only one row can be open
 * at a time.
 */
public class SummaryAdapter extends RecyclerView.Adapter {

    // Holds the full list of parent-wise performance data
    public ArrayList<Performance_ParentWise> parentWises;
    // Tracks which item is currently expanded (-1 = none)
    public static int selectedPosition;
    // Context used for resources, drawables, and animation loading
    public Context context;

    // Constructor receives the data list and context from the activity/fragment
    public SummaryAdapter(ArrayList<Performance_ParentWise> parentWises, Context context) {
        this.parentWises = parentWises;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Number of parent categories to display
        return parentWises.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position){
        // Cast holder to our custom ViewHolder type
        ParentWiseViewHolder wiseViewHolder = (ParentWiseViewHolder) holder;

        // --- Parent name ---
        String parent_name = parentWises.get(position).getParent_name();
        wiseViewHolder.parentName.setText(parent_name);

        // --- Performance level based on P_status code ---
        // p_status is a numeric string representing how well the student did in this category
        String p_status = parentWises.get(position).getP_status();
        // Each level has a different display label and header background color drawable
        String status = null;
        // A null p_status throws a NullPointerException in this switch. Codes outside "1" to "6"
        // leave the label null and keep whatever header background the recycled view already had.
        switch (p_status) {
            case "1": // Very Weak
                status = "Very Weak";
                wiseViewHolder.header.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.practice_style_vpoor));
                break;
            case "2": // Weak
                status = "Weak";
                wiseViewHolder.header.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.practice_style_poor));
                break;
            case "3": // Average
                status = "Average";
                wiseViewHolder.header.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.practice_style_average));
                break;
            case "4": // Good
                status = "Good";
                wiseViewHolder.header.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.practice_style_good));
                break;
            case "5": // Very Good
                status = "Very Good";
                wiseViewHolder.header.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.practice_style_vgood));
                break;
            case "6": // Excellent
                status = "Excellent";
                wiseViewHolder.header.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.practice_style_excellent));
                break;
        }
        wiseViewHolder.level.setText(status);

        // --- Expand/collapse toggle ---
        // Hide detail layout by default; only show if this item is selected
        wiseViewHolder.expandableLayout.setVisibility(View.GONE);

        // Visibility is reset to GONE above on every bind because views are recycled; without
        // that, an old expanded state would show on another row.
        if (selectedPosition == position) {
            // Load slide-down animation when expanding
            Animation slideDown = AnimationUtils.loadAnimation(context, R.anim.slide_down);
            wiseViewHolder.expandableLayout.setVisibility(View.VISIBLE);
            wiseViewHolder.expandableLayout.startAnimation(slideDown);

            // Swap the arrow button icon
            wiseViewHolder.toggleButton.setImageResource(2131230823);
            // Add 180° rotation and animate it smoothly
            float rotation = wiseViewHolder.toggleButton.getRotation() + 180;
            wiseViewHolder.toggleButton.animate().rotation(rotation).setInterpolator(new AccelerateDecelerateInterpolator());

            // --- Per-category performance stats ---
            String totalTime = parentWises.get(position).getTotal_time();
            wiseViewHolder.totalQuestions.setText(String.valueOf(parentWises.get(position).getQuestion_count()));
            wiseViewHolder.correctCount.setText(String.valueOf(parentWises.get(position).getCorrect_count()));
            wiseViewHolder.skippedCount.setText(String.valueOf(parentWises.get(position).getSkipped_count()));
            wiseViewHolder.allocatedTime.setText(parentWises.get(position).getTotal_allocated_time() + " s");
            wiseViewHolder.wrongCount.setText(String.valueOf(parentWises.get(position).getWrong_count()));
            // Marks are shown as raw numbers; time is suffixed with " s"
            wiseViewHolder.totalMark.setText(String.valueOf(parentWises.get(position).getTotal_mark()));
            // A null total time shows as "0 s". The allocated time has no such guard, so a null
            // there shows as "null s".
            wiseViewHolder.timeText.setText((totalTime != null ? totalTime : "0") + " s");
        }

        // --- Click to expand/collapse ---
        wiseViewHolder.itemView.setOnClickListener(new SummaryToggleListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the summary item layout and wrap it in ParentWiseViewHolder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.practice_summery_item, parent,false);
        RecyclerView.ViewHolder itemViewHolder = new ParentWiseViewHolder(view);
        return itemViewHolder;
    }

    public class ParentWiseViewHolder extends RecyclerView.ViewHolder {

        // Header row widgets and the expandable section
        public TextView parentName, level;
        public LinearLayout expandableLayout;
        public ImageButton toggleButton;
        public RelativeLayout header;

        // Detailed stats per category (visible when expanded)
        public TextView totalQuestions, correctCount, skippedCount, allocatedTime, wrongCount;
        public TextView totalMark, timeText;

        public ParentWiseViewHolder(@NonNull View itemView) {
            super(itemView);

            // Bind header widgets
            parentName = itemView.findViewById(R.id.name);
            level = itemView.findViewById(R.id.level);

            // Bind stat widgets inside the expandable section
            totalQuestions = itemView.findViewById(R.id.totalQuest);
            correctCount = itemView.findViewById(R.id.correctAnswer);
            skippedCount = itemView.findViewById(R.id.skippedQuest);
            wrongCount = itemView.findViewById(R.id.wrongAns);
            allocatedTime = itemView.findViewById(R.id.maxForeach);
            totalMark = itemView.findViewById(R.id.markPro);
            timeText = itemView.findViewById(R.id.timePro);

            toggleButton = itemView.findViewById(R.id.btn);
            expandableLayout = itemView.findViewById(R.id.expandable_layout);
            header = itemView.findViewById(R.id.header);

            // Looked up but not used further
            RelativeLayout content = itemView.findViewById(R.id.performance);
            View bottomLayout = itemView.findViewById(R.id.bottomLyt);
            // bottomLyt is always hidden for this adapter's rows; a layout without that ID would
            // throw a NullPointerException here.
            bottomLayout.setVisibility(View.GONE);

        }
    }
}
