/*
 * Binds a list of exams to RecyclerView rows, one inflated expired_exam_list_item per exam. Each
 * bind reformats the exam date and fills in the name and rank. It also asks the local exam table
 * whether a copy of the exam is saved, and that decides whether the status block or the retry
 * block is shown. Rows whose expired status is 1 read History, tinted blue, with rank visible and
 * a click that opens the history screen; all others read Expired. Every row's retry view gets a
 * RetryClickListener, which uses this adapter's context, listener and examHelper.
 */
package app.home.expiredexam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.DatabaseManager;
import app.data.ExamDao;
import app.practice.summary.PracticeSummaryRepository;

import com.alsavia.myinstitutor.Model.TExamListResult;
import com.alsavia.myinstitutor.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ExpiredExamAdapter extends RecyclerView.Adapter{
    public List<TExamListResult> exams;
    public Context context = null;
    /**
     * Shared by every bind and reset to null before each parse, so a failed parse cannot reuse a
     * previous row's date.
     */
    public Date d1 = null;
    public ItemListener listener;
    /**
     * Created once per adapter and used by RetryClickListener to load the summary of a locally
     * saved exam.
     */
    public PracticeSummaryRepository examHelper;


    public ExpiredExamAdapter(List<TExamListResult> examListResults, Context context, ItemListener listener){
        this.exams=  examListResults;
        this.context = context;
        this.listener = listener;
        examHelper = new PracticeSummaryRepository();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View V = LayoutInflater.from(parent.getContext()).inflate(R.layout.expired_exam_list_item, parent, false);
        return new ViewHolder(V);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mholder = (ViewHolder) holder;
        TExamListResult examListResult = exams.get(position);
        String testDate = examListResult.getDate();
        // Reads the date as yyyy-MM-dd and displays it in dd MMM yyyy form, day first with a short
        // month name.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy");
        d1 = null;
        try {
            // On a parse failure d1 stays null and the raw date is shown.
            d1 = sdf.parse(testDate);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        testDate = d1 != null ? sdf1.format(d1) : testDate;
        mholder.dateView.setText(testDate);
        mholder.rankView.setText(String.valueOf(examListResult.getRank()));
        mholder.nameView.setText(examListResult.getName());

        // The count query runs inside this bind call; when the DAO is null the row falls back to
        // the status layout as if nothing were saved.
        ExamDao examDao = DatabaseManager.getInstance(context).database.examDao();
        if (examDao != null) {
            String examId = String.valueOf(examListResult.getId());
            // The exam id is matched as a string, in the same form RetryClickListener uses to
            // fetch and delete the saved exam.
            int count = examDao.countByExamId(examId);

            if (count > 0) {
                // Exam saved locally: hide the status layout and show the retry layout
                mholder.statusLayout.setVisibility(View.GONE);
                mholder.retryLayout.setVisibility(View.VISIBLE);
            } else {
                // Exam not found in the database
                mholder.statusLayout.setVisibility(View.VISIBLE); // Show the status layout
                mholder.retryLayout.setVisibility(View.GONE); // Hide the retry layout
            }
        } else {
            mholder.statusLayout.setVisibility(View.VISIBLE);
            mholder.retryLayout.setVisibility(View.GONE);
        }

        // Content is made visible for expired, attended rows; it is visible by default in the
        // layout.
        if(examListResult.getExpired_status() != 0){
            if(examListResult.getAttend_status() != 0) {
                mholder.contentLayout.setVisibility(View.VISIBLE);
            }
        }

        String status="";
        // Only an expired status of exactly 1 counts as History; 0 or any other value falls to the
        // Expired branch.
        if(examListResult.getExpired_status()==1){
            mholder.statusLayout.setBackgroundResource(R.drawable.todayexamblue);
            status = "History";
            mholder.rankLayout.setVisibility(View.VISIBLE);
            // Only history rows get a click listener here; other rows have it cleared.
            mholder.statusLayout.setOnClickListener(new ExamHistoryClickListener(this, examListResult));
        }else{
            mholder.statusLayout.setBackgroundResource(R.drawable.synefen_orange_bg);
            status = "Expired";
            mholder.rankLayout.setVisibility(View.GONE);
            // Clearing is needed because holders are recycled: a holder that last showed a History
            // row would otherwise keep its old click listener.
            mholder.statusLayout.setOnClickListener(null);
        }

        // Set on every row, whether or not the retry layout is visible.
        mholder.retryView.setOnClickListener(new RetryClickListener(this,examListResult ));
        mholder.statusView.setText(status);
    }

    @Override
    public int getItemCount() {
        return exams.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView, nameView, statusView,rankView, retryView;
        public LinearLayout statusLayout, contentLayout, retryLayout;
        public RelativeLayout rankLayout;

        public ViewHolder(View view){
            super(view);
            dateView = view.findViewById(R.id.date);
            rankView = view.findViewById(R.id.rank);
            nameView = view.findViewById(R.id.name);
            statusLayout = view.findViewById(R.id.status_layout);
            statusView = view.findViewById(R.id.status);
            rankLayout = view.findViewById(R.id.rankLayout);
            contentLayout = view.findViewById(R.id.content);
            retryLayout = view.findViewById(R.id.retryLyt);
            retryView = view.findViewById(R.id.retry);

        }
    }

    /**
     * Declares no methods; RetryClickListener casts this listener to ExpiredExamList, so the
     * object passed in must be that activity.
     */
    public interface ItemListener{
    }
}
