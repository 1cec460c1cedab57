/*
 * Shows districts as RecyclerView rows, each with the district name and an icon that Picasso loads
 * from a fixed upload path plus the district's icon file name. The adapter keeps the year, exam
 * and subject ids it was given. Each bind creates a DistrictClickListener that reads those ids
 * from this adapter and forwards them with the chosen district. The list is read directly, so
 * changes to it appear only after the adapter is notified.
 */
package app.elterio.ui;

import com.squareup.picasso.Picasso;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.Pq_Districts_Result;
import com.alsavia.myinstitutor.R;

import java.util.ArrayList;

public class PqDistrictsAdapter2 extends RecyclerView.Adapter {

    public ArrayList<Pq_Districts_Result> pqDistricts;
    public final Context context;
    /**
     * pqdistId starts null and is set by DistrictClickListener on each tap; the other three come
     * from the constructor.
     */
    public String pqdistId, pqyearId, pqexamId, subId;


    public PqDistrictsAdapter2(ArrayList<Pq_Districts_Result> pqDistricts, Context context, String pqyearId, String pqexamId, String subId) {
        this.pqDistricts = pqDistricts;
        this.context = context;
        this.pqyearId = pqyearId;
        this.pqexamId = pqexamId;
        this.subId = subId;

    }

    @Override
    public int getItemCount() {
        return pqDistricts.size();

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PqDistrictViewHolder pqDistrictViewHolder = (PqDistrictViewHolder) holder;
        // RecyclerView supplies a position from 0 to getItemCount() - 1.
        final Pq_Districts_Result districtResult = pqDistricts.get(position);
        pqDistrictViewHolder.titleText.setText(districtResult.getPqdist());

        // The icon name is appended as is: an icon of "a.png" gives .../pq_dist/crop/a.png, and a
        // null icon appends the text "null".
        StringBuilder sprofImg = new StringBuilder("https://exam-portal.example/my/uploads/pq_dist/crop/");
        sprofImg.append(districtResult.getIcon());

        Picasso.get().load(sprofImg.toString())
                .into(pqDistrictViewHolder.iconImage, null);


        // A new listener is set on every bind, which replaces the one left by the holder's
        // previous item when the row is recycled.
        pqDistrictViewHolder.itemView.setOnClickListener(new DistrictClickListener(this, districtResult));

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout parameters of the row apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.previous_questions_item, parent, false);
        return new PqDistrictViewHolder(view);

    }

    public class PqDistrictViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;


        public ImageView iconImage;

        public PqDistrictViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.txtName);
            iconImage = (ImageView) itemView.findViewById(R.id.icon);

        }
    }


}
