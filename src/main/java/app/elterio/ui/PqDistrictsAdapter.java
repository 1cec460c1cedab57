/*
 * Lists the districts for one past-question year and exam, showing an icon and name per
 * Pq_Districts_Result. The year, exam and practice flag are fixed by the constructor. The district
 * is filled in by PqDistrictClickListener when a row is tapped. That listener then reads all three
 * ids from this adapter to build the next screen's extras.
 */
package app.elterio.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.Pq_Districts_Result;
import com.alsavia.myinstitutor.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PqDistrictsAdapter extends RecyclerView.Adapter {

    public ArrayList<Pq_Districts_Result> items;
    public final Context context;
    /**
     * selectedYear and selectedExam are passed through unchanged to the next screen.
     * selectedDistrict is set only by the click listener.
     */
    public String selectedYear;
    public String selectedExam;
    public String selectedDistrict;
    /**
     * When true, a tap opens the online/offline exam choice; when false, it opens the year-wise
     * question list.
     */
    public boolean isPracticeMode;

    public PqDistrictsAdapter(ArrayList<Pq_Districts_Result> items, Context context, String selectedYear, String selectedExam, boolean isPracticeMode) {
        this.items = items;
        this.context = context;
        this.selectedYear = selectedYear;
        this.selectedExam = selectedExam;
        this.isPracticeMode = isPracticeMode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PqDistrictViewHolder viewHolder = (PqDistrictViewHolder) holder;
        Pq_Districts_Result result = items.get(position);

        // Icons are loaded from the pq_dist crop folder by appending the district's icon file
        // name.
        String url = "https://media.example/my/uploads/pq_dist/crop/" + result.getIcon();
        Picasso.get().load(url).into(viewHolder.iconView, null);
        viewHolder.nameView.setText(result.getPqdist());

        // The listener holds the bound object, not a position, so it sends that district's id even
        // if the list shifts later.
        viewHolder.itemView.setOnClickListener(new PqDistrictClickListener(this, result));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // previous_questions_item is the same row layout used by PqExamAdapter and PqYearAdapter,
        // with txtName and icon views.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.previous_questions_item, viewGroup, false);
        return new PqDistrictViewHolder(v);
    }

    public class PqDistrictViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView iconView;

        public PqDistrictViewHolder(View v) {
            super(v);
            nameView = v.findViewById(R.id.txtName);
            iconView = v.findViewById(R.id.icon);
        }
    }
}
