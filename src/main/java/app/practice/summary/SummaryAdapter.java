/*
 * Binds each Subwise_Result into a subwise_item row showing totals and mark, plus a details panel
 * that only the row at selectedPosition shows. The row tap goes to SubResultClickListener, which
 * also receives the holder. The more icon goes to SubwiseClickListener and is visible only for
 * p_status 1. The details text comes from the row's sub-result, and the spinner shows while the
 * open row has none.
 */
package app.practice.summary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.Subwise_Result;
import com.alsavia.myinstitutor.R;

import java.util.List;

/**
 * Subject-wise result rows. Tapping a row opens (or closes) its details, fetched once by
 * SubResultClickListener; a subject with sub-subjects (p_status 1) opens the next level.
 * subject = exam id, depth = user id, showHeader = PSC result, count = PSC exam id.
 */
public class SummaryAdapter extends RecyclerView.Adapter<SummaryViewHolder> {

    /** The screen hosting the list (SubwiseClickListener casts it to PracticeSummerySub_Subwise). */
    public interface SummaryListener {
    }

    public List<Subwise_Result> results;
    public final Context context;
    public final boolean isSubItem;
    public final SummaryListener listener;
    public final int depth;
    public final String subject;
    public final boolean showHeader;
    public final int count;
    /**
     * Index of the row whose details panel is open; -1 matches no position and keeps every panel
     * closed.
     */
    public int selectedPosition = -1;

    public SummaryAdapter(List<Subwise_Result> results, Context context, boolean isSubItem, SummaryListener listener,
                          int userId, String examId, boolean psc, int pscExamId) {
        this.results = results;
        this.context = context;
        this.isSubItem = isSubItem;
        this.listener = listener;
        this.depth = userId;
        this.subject = examId;
        this.showHeader = psc;
        this.count = pscExamId;
    }

    @Override
    public SummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SummaryViewHolder(LayoutInflater.from(context).inflate(R.layout.subwise_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SummaryViewHolder holder, int position) {
        Subwise_Result result = results.get(position);
        holder.subject.setText(result.getSubject());
        holder.total.setText(String.valueOf(result.getTotal_qs()));
        holder.correct.setText(String.valueOf(result.getCorrect()));
        holder.wrong.setText(String.valueOf(result.getWrong()));
        holder.skip.setText(String.valueOf(result.getSkip()));
        holder.mark.setText(String.valueOf(result.getMark()));
        // The more icon is hidden unless p_status is 1, but its listener is attached either way.
        holder.more.setVisibility(result.getP_status() == 1 ? View.VISIBLE : View.GONE);
        holder.more.setOnClickListener(new SubwiseClickListener(this, result));
        boolean open = selectedPosition == position;
        holder.detailsLayout.setVisibility(open ? View.VISIBLE : View.GONE);
        Subwise_Result details = result.getSubResult();
        // The spinner shows only for the open row whose sub-result is still null; a later bind
        // after getSubResult returns a value hides it.
        holder.progressBar.setVisibility(open && details == null ? View.VISIBLE : View.GONE);
        // For example, a sub-result with total_time 120, time 4 and mark 10 gives "Time: 120 s,
        // average 4 s, mark 10"; with no sub-result the text is empty.
        holder.details.setText(details == null ? "" : "Time: " + details.getTotal_time() + " s, average "
                + details.getTime() + " s, mark " + details.getMark());
        holder.itemView.setOnClickListener(new SubResultClickListener(this, position, result, holder));
    }

    @Override
    public int getItemCount() {
        return results.size();
    }
}
