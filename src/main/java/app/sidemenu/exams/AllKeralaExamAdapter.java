/*
 * Binds a list of exam results to RecyclerView rows, each showing the exam name, a reformatted
 * date, a status and three tappable areas for summary, rank list and practice. Rows whose attend
 * status is 1 get full colours and listeners that open the exam history and the rank-type dialog.
 * Other rows are dimmed, and those two areas lose their listeners. The practice area gets a
 * PracticeClickListener on every row. ExamResultCallback replaces the items field and asks for a
 * redraw, so the field must stay non-null while the list is shown.
 */
package app.sidemenu.exams;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.AllKeralaExamResult;
import com.alsavia.myinstitutor.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import util.ViewHelper;

public class AllKeralaExamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing rows. The field is public so ExamResultCallback can swap in a fresh list before
     * calling notifyDataSetChanged. getItemCount reads its size, so it must not be null.
     */
    public ArrayList<AllKeralaExamResult> items;
    /**
     * Shared with the click listeners, which use it to start activities, read preferences and
     * build dialogs.
     */
    public final Context context;

    public AllKeralaExamAdapter(ArrayList<AllKeralaExamResult> items,  Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses the same layout, so viewType is not consulted.
        return new ExamViewHolder(ViewHelper.inflate(viewGroup,R.layout.all_kerala_exam_item,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ExamViewHolder h = (ExamViewHolder) holder;
        final AllKeralaExamResult allKeralaExamResult = items.get(position);
        // Only a status of exactly 1 counts as attended; any other value, such as 0, takes the
        // dimmed branch.
        if (allKeralaExamResult.getAttend_status() == 1)
        {
            h.rankList.setTextColor(Color.parseColor("#104459"));
            h.summery.setTextColor(Color.parseColor("#91b64f"));
            h.summeryArrow.setColorFilter(Color.parseColor("#91b64f"), PorterDuff.Mode.MULTIPLY);
            h.rankListArrow.setColorFilter(Color.parseColor("#104459"), PorterDuff.Mode.MULTIPLY);

            h.status.setText("Attended");
            h.status.setTextColor(Color.parseColor("#ec2f43"));
            h.statusButton.setBackgroundResource(R.drawable.all_kerala_attended);

            h.summeryClick.setOnClickListener(new AttendedClickListener(AllKeralaExamAdapter.this,allKeralaExamResult));
            h.rankListClick.setOnClickListener(new RankSummaryClickListener(AllKeralaExamAdapter.this,allKeralaExamResult));
        }
        else{
            // The eight-digit colour strings carry a leading alpha byte, so these are translucent
            // tones that make the row look disabled.
            h.rankList.setTextColor(Color.parseColor("#4D104459"));
            h.summery.setTextColor(Color.parseColor("#99B7D386"));
            h.status.setTextColor(Color.parseColor("#FC818181"));
            h.summeryArrow.setColorFilter(Color.parseColor("#99B7D386"), PorterDuff.Mode.MULTIPLY);
            h.rankListArrow.setColorFilter(Color.parseColor("#4D104459"), PorterDuff.Mode.MULTIPLY);

            h.status.setTextColor(Color.parseColor("#FC818181"));
            h.status.setText("Attended");
            h.statusButton.setBackgroundResource(R.drawable.circlei_grey);

            // a recycled row may still hold the listeners of an attended exam
            h.summeryClick.setOnClickListener(null);
            h.rankListClick.setOnClickListener(null);
        }


        // Practice is offered whatever the attend status is, and each bind replaces the recycled
        // row's previous practice listener with a fresh one.
        h.practiceClick.setOnClickListener(new PracticeClickListener(AllKeralaExamAdapter.this,allKeralaExamResult));
        h.name.setText(allKeralaExamResult.getName());

        // date
        String inputpattern = "yyyy-MM-dd";
        String outputpattern = "dd MMM";
        // These formatters are built without a Locale, so month abbreviations follow the device's
        // default locale; both are created anew on every bind.
        SimpleDateFormat inputformat = new SimpleDateFormat(inputpattern);
        SimpleDateFormat outputformat = new SimpleDateFormat(outputpattern);
        String input = items.get(position).getDate();
        Date date;
        String formattedDate = null;

        // A date string in year-month-day form becomes the two-digit day followed by the short
        // month name. On a ParseException only a stack trace is printed, and the date view keeps
        // whatever text it already held.
        try {
            date = inputformat.parse(input);
            if(date!=null) {
                formattedDate = outputformat.format(date);
                h.date.setText(formattedDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    /**
     * Holds the row views that onBindViewHolder changes. The practice label and arrow are looked
     * up only as locals and never stored, so binding cannot restyle them.
     */
    public class ExamViewHolder extends RecyclerView.ViewHolder {
        public TextView date,name,status,summery,rankList;
        public ImageButton summeryArrow,rankListArrow,statusButton;
        public RelativeLayout summeryClick,rankListClick,practiceClick;

        public ExamViewHolder(View view) {
            super(view);
            date = (TextView) view.findViewById(R.id.date);
            name = (TextView) view.findViewById(R.id.name);
            status = (TextView) view.findViewById(R.id.status);
            summery = (TextView) view.findViewById(R.id.summery);
            rankList = (TextView) view.findViewById(R.id.rankList);
            TextView practice = (TextView) view.findViewById(R.id.practice);
            summeryArrow = (ImageButton) view.findViewById(R.id.summeryArrow);
            rankListArrow = (ImageButton) view.findViewById(R.id.rankListArrow);
            ImageButton practiceArrow = (ImageButton) view.findViewById(R.id.practiceArrow);
            statusButton = (ImageButton) view.findViewById(R.id.statusButton);
            summeryClick = (RelativeLayout) view.findViewById(R.id.summeryClick);
            rankListClick = (RelativeLayout) view.findViewById(R.id.rankListClick);
            practiceClick = (RelativeLayout) view.findViewById(R.id.practiceClick);
        }
    }
}
