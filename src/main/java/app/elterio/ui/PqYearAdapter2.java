/*
 * Lists years as RecyclerView rows, each showing the year and an icon that Picasso loads from the
 * year upload path. The adapter keeps the subject id and the year and exam selection strings it
 * was given. Each bind attaches a PqYearClickListener built from this adapter and the row's
 * Pq_Year_Result.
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

import com.alsavia.myinstitutor.Model.Pq_Year_Result;
import com.alsavia.myinstitutor.R;

import java.util.ArrayList;

public class PqYearAdapter2 extends RecyclerView.Adapter {

    public ArrayList<Pq_Year_Result> pqYears;
    public Context context;
    /**
     * The constructor sets subId, yearSelection and examSelection; pqyearId is not assigned
     * anywhere in this class.
     */
    public String subId, pqyearId, yearSelection, examSelection;


    public PqYearAdapter2(ArrayList<Pq_Year_Result> pqYears, Context context, String subId, String yearSelection, String examSelection) {
        this.pqYears = pqYears;
        this.context = context;
        this.subId = subId;
        this.yearSelection = yearSelection;
        this.examSelection = examSelection;


    }

    @Override
    public int getItemCount() {
        return pqYears.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        PqYearViewHolder pqYearViewHolder = (PqYearViewHolder) holder;
        final Pq_Year_Result YearResult = pqYears.get(position);

        // An icon named "y.png" gives a URL ending in /pq_year/crop/y.png.
        StringBuilder sprofImg = new StringBuilder("https://exam-portal.example/my/uploads/pq_year/crop/");
        sprofImg.append(YearResult.getIcon());

        Picasso.get().load(sprofImg.toString())
                .into(pqYearViewHolder.iconImage, null);

        // This local holds the display text of the year, not the adapter field of the same name.
        // For example, a year of 2019 is shown as "2019", and String.valueOf gives "null" for a
        // null object.
        final String pqyearId = String.valueOf(YearResult.getPqyear());
        pqYearViewHolder.titleText.setText(pqyearId);

        // The listener is replaced on every bind, so a recycled row reacts to its current year
        // only.
        pqYearViewHolder.itemView.setOnClickListener(new PqYearClickListener(this, YearResult));


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // RecyclerView attaches the row itself, hence attachToRoot is false.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.previous_questions_item, parent, false);
        return new PqYearViewHolder(view);

    }

    /**
     * Its views are looked up once per holder and reused on every later bind.
     */
    public class PqYearViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;

        public ImageView iconImage;

        public PqYearViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.txtName);
            iconImage = (ImageView) itemView.findViewById(R.id.icon);

        }
    }

}
