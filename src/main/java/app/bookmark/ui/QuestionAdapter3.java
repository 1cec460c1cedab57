/*
 * Binds bookmarked question rows in a RecyclerView, each showing a question with its answer, an
 * optional image and an optional hint area. onCreateViewHolder inflates a row and
 * QuestionViewHolder caches its views. onBindViewHolder then reads the item at the given position
 * from results and fills the holder. Each row uses math rendering or HTML text according to the
 * item's formula status, and both sets of views are toggled on every bind because holders are
 * reused across rows. Clicks go to BookmarkListRemoveListener and
 * QuestionDescriptionClickListener, which receive this adapter and the bound item.
 */
package app.bookmark.ui;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.Bm_List_Result;
import com.alsavia.myinstitutor.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import katex.hourglass.in.mathlib.MathView;

public class QuestionAdapter3 extends RecyclerView.Adapter<QuestionAdapter3.QuestionViewHolder> {
    /**
     * Backing list read by position in both getItemCount and onBindViewHolder. It must be
     * non-null, and after it changes the adapter has to be notified so the row count and the row
     * content stay in step.
     */
    public ArrayList<Bm_List_Result> results;
    public Context context;
    public int variant;
    public int option;
    public BookmarkRepository.BookmarkCallback listener;
    public boolean expanded;
    public String title;

    public BookmarkRepository adapterHelper=new BookmarkRepository();

    public class QuestionViewHolder extends RecyclerView.ViewHolder {
        public TextView questionText;
        public TextView answerText;
        public ImageButton bmButton;
        public MathView questionMath;
        public MathView answerMath;
        public RelativeLayout hintLayout;
        public ImageView questionImage;

        /**
         * Looks up the row's views once per holder, so binding a reused row does not repeat
         * findViewById.
         */
        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            questionText = itemView.findViewById(R.id.text1);
            answerText = itemView.findViewById(R.id.text2);
            ImageButton moreButton = itemView.findViewById(R.id.more);
            bmButton = itemView.findViewById(R.id.bookmark);
            questionMath = itemView.findViewById(R.id.mathQuestion);
            answerMath = itemView.findViewById(R.id.mathAnswer);
            questionImage=itemView.findViewById(R.id.qnImage);
            hintLayout=itemView.findViewById(R.id.hintLyt);
        }
    }

    public QuestionAdapter3(ArrayList<Bm_List_Result> results, Context context, int variant, int option, BookmarkRepository.BookmarkCallback listener, boolean expanded, String title) {
        this.results = results;
        this.context = context;
        this.variant = variant;
        this.option = option;
        this.listener = listener;
        this.expanded = expanded;
        this.title = title;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_ans_4_item, parent, false);
        QuestionViewHolder q = new QuestionViewHolder(v);
        return q;
    }

    @Override
    public void onBindViewHolder(@NonNull final QuestionViewHolder holder, final int position) {
        Bm_List_Result res = results.get(position);
        // Each bind resets the icon to the bookmarked drawable, so a recycled holder never keeps
        // an icon left over from an earlier row.
        holder.bmButton.setImageResource(R.drawable.ic_bookmark);

        // A formula status of exactly 1 renders question and answer through MathView. Any other
        // value, such as 0, takes the HTML text path.
        if ((res.getFormula_status()) == 1) {
            holder.questionMath.setVisibility(View.VISIBLE);
            holder.answerMath.setVisibility(View.VISIBLE);
            holder.questionText.setVisibility(View.GONE);
            holder.answerText.setVisibility(View.GONE);

            holder.questionMath.setDisplayText(res.getQuestion());
            holder.answerMath.setDisplayText(res.getAnswer());
            holder.answerMath.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.questionMath.setVisibility(View.GONE);
            holder.answerMath.setVisibility(View.GONE);
            holder.questionText.setVisibility(View.VISIBLE);
            holder.answerText.setVisibility(View.VISIBLE);
            // Html.fromHtml with a flags argument exists only from API 24, so older devices use
            // the single-argument form.
            if (Build.VERSION.SDK_INT >= 24) {
                holder.questionText.setText(Html.fromHtml(res.getQuestion(), Html.FROM_HTML_MODE_COMPACT));
                holder.answerText.setText(Html.fromHtml(res.getAnswer(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                holder.questionText.setText(Html.fromHtml(res.getQuestion()));
                holder.answerText.setText(Html.fromHtml(res.getAnswer()));
            }
        }

        // A null or empty image name hides the image view. Otherwise the name is appended to the
        // fixed upload path, so an image named q.png loads from that path ending in q.png.
        if (res.getImage()==null || res.getImage().length()==0)
            holder.questionImage.setVisibility(View.GONE);
        else {
            holder.questionImage.setVisibility(View.VISIBLE);
            Picasso.get().load(("https://app.example/uploads/question/") + res.getImage()).into(holder.questionImage, null);
        }

        // The listener captures both the item and the position as they are at bind time.
        holder.bmButton.setOnClickListener(new BookmarkListRemoveListener(this, res, position));

        // The hint area shows only when the description is non-null and non-empty.
        holder.hintLayout.setVisibility((res.getDescription() == null|| res.getDescription().length()<=0) ? View.GONE : View.VISIBLE);
        holder.hintLayout.setOnClickListener(new QuestionDescriptionClickListener(this, res));

    }
}
