/*
 * Looks up a subwise_item row's views once, when the holder is created, so SummaryAdapter can fill
 * the totals, the more icon, the details panel and its spinner on each bind without new lookups.
 */
package app.practice.summary;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.R;

/**
 * One subject row of the subject-wise result, with its details panel and spinner.
 */
public class SummaryViewHolder extends RecyclerView.ViewHolder {
    /**
     * These are plain public fields, set here and read directly by SummaryAdapter when it binds.
     */
    public TextView subject, total, correct, wrong, skip, mark, details;
    public ImageView more;
    public LinearLayout detailsLayout;
    public ProgressBar progressBar;

    public SummaryViewHolder(View view) {
        super(view);
        subject = view.findViewById(R.id.subject);
        total = view.findViewById(R.id.total);
        correct = view.findViewById(R.id.correct);
        wrong = view.findViewById(R.id.wrong);
        skip = view.findViewById(R.id.skip);
        mark = view.findViewById(R.id.mark);
        details = view.findViewById(R.id.details);
        more = view.findViewById(R.id.more);
        detailsLayout = view.findViewById(R.id.detailsLayout);
        progressBar = view.findViewById(R.id.progressBar);
    }
}
