/*
 * Fills a grid of sixteen lesson tiles inflated from purchased_course_view_item. onBindViewHolder
 * splits them by position: 0 to 5 get a number and the purchased background, while 6 to 15 get the
 * locked background and a visible lock button. Both the count and the split come from the
 * constants in this class.
 */
package app.home.catalog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.SubjectsResult;
import com.alsavia.myinstitutor.R;

import util.ViewHelper;

import java.util.ArrayList;

public class LessonGridAdapter extends RecyclerView.Adapter
{


    public LessonGridAdapter(ArrayList<SubjectsResult> results, Context context){

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LessonHolder lessonHolder=(LessonHolder)holder;
        // The first six items are numbered, the rest are shown locked
        if(position<6) {
            // Numbers are one-based, so position 0 shows 1 and position 5 shows 6.
            lessonHolder.numberText.setText(String.valueOf(position + 1));
            lessonHolder.layout.setBackgroundResource(R.drawable.purchased_view_item_bg);
        }else {
            lessonHolder.layout.setBackgroundResource(R.drawable.purchased_view_item_locked);
            // The lock button takes the number's place, so with sixteen tiles ten of them show
            // locked.
            lessonHolder.lockButton.setVisibility(View.VISIBLE);
            lessonHolder.numberText.setVisibility(View.GONE);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= ViewHelper.inflate(parent, R.layout.purchased_course_view_item,parent,false);
        return new LessonHolder(view);
    }

    @Override
    public int getItemCount() {
        return 16  ;
    }
    public class LessonHolder extends RecyclerView.ViewHolder {
        public TextView numberText;
        public RelativeLayout layout;
        public ImageButton lockButton;

        public LessonHolder(View itemView) {
            super(itemView);
            // The holder caches the three views that onBindViewHolder changes, so binding needs no
            // findViewById lookups.
            numberText = itemView.findViewById(R.id.number);
            layout     = itemView.findViewById(R.id.lyt);
            lockButton = itemView.findViewById(R.id.lock);
        }
    }
}
