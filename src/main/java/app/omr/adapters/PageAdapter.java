/*
 * Lists one row per leaf of a book, numbered from 1, filling each row from the page list when an
 * entry exists at that position. The first detailCount rows show exam details and the rest show a
 * lock icon. Each page-number area opens that exam's history through ExamHistoryClickListener.
 * PagesListCallback replaces pages after the network reply and calls notifyDataSetChanged.
 */
package app.omr.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.BookModel;
import com.alsavia.myinstitutor.Model.BookPageModel;
import com.alsavia.myinstitutor.R;

import java.util.List;

public class PageAdapter extends RecyclerView.Adapter {
    public List<BookPageModel> pages;
    public final BookModel book;
    public final Context context;
    public final int detailCount;

    public PageAdapter(BookModel book, int exam_count, List<BookPageModel> pages, Context context) {
        this.context = context;
        this.book = book;
        this.pages = pages;
        // Example: 20 leaves and an exam_count of 5 give 15, so rows 0 to 14 show details and rows
        // 15 to 19 are locked; an exam_count above the leaf count gives 0 and locks every row.
        detailCount = Math.max(book.getLeaf_count() - exam_count, 0);
    }

    @Override
    public int getItemCount() {
        // The row count follows the book's leaf count, not pages.size(), so rows exist before and
        // without page data.
        return book.getLeaf_count();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        PageViewHolder viewHolder = (PageViewHolder) holder;
        viewHolder.pageNumber.setText(String.valueOf(position + 1));
        // Rows past the end of pages get no name, type or date text here.
        if (pages.size() > position) {
            BookPageModel model = pages.get(position);
            viewHolder.examName.setText(model.getName() != null ? model.getName() : "");
            // Exam type 1 shows as an institute exam; 0 and any other value show empty text.
            viewHolder.examType.setText(model.getExamType() != 0 ? (model.getExamType() == 1 ? "Institute Exam" : "") : "");
            viewHolder.examDate.setText(model.getDate() != null ? model.getDate() : "");
        }
        // The two visibilities are exact opposites, so each row shows either the lock or the
        // details, never both.
        viewHolder.lockIcon.setVisibility(position >= detailCount ? View.VISIBLE : View.GONE);
        viewHolder.examDetailsLayout.setVisibility(position < detailCount ? View.VISIBLE : View.GONE);
        viewHolder.pageNumLayout.setOnClickListener(new ExamHistoryClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.omr_page_item, parent, false);
        return new PageViewHolder(view);
    }


    public class PageViewHolder extends RecyclerView.ViewHolder {
        public TextView pageNumber, examName, examType, examDate;
        public LinearLayout pageNumLayout, examDetailsLayout;
        public ImageView lockIcon;

        public PageViewHolder(@NonNull View itemView) {
            super(itemView);
            TextView lowerLimitTV, upperLimitTV;
            lowerLimitTV = itemView.findViewById(R.id.lowerLimitTV);
            upperLimitTV = itemView.findViewById(R.id.upperLimitTV);
            pageNumber = itemView.findViewById(R.id.pageTV);
            lockIcon = itemView.findViewById(R.id.lock);
            examName = itemView.findViewById(R.id.examNameTV);
            examType = itemView.findViewById(R.id.examTypeTV);
            examDate = itemView.findViewById(R.id.dateTV);
            pageNumLayout = itemView.findViewById(R.id.pageNumLyt);
            examDetailsLayout = itemView.findViewById(R.id.examDetailsLyt);
        }
    }
}
