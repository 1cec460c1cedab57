/*
 * Lists question search results, rendering each row either as formula text in two MathViews or as
 * HTML in two TextViews depending on the result's formula status, with an optional remote image
 * and a hint area. Its results list is the one the question fragment appends pages to before
 * calling notifyDataSetChanged. Each branch sets visibility both ways because holders are recycled
 * between rows of either kind.
 */
package app.search;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.Search_Result;
import com.alsavia.myinstitutor.R;

import java.util.List;

import util.ViewHelper;
import com.squareup.picasso.Picasso;
import katex.hourglass.in.mathlib.MathView;

public class QuestionResultAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<Search_Result> results;

    public QuestionResultAdapter(List<Search_Result> results, Context context) {
        this.context = context;
        this.results = results;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public  void onBindViewHolder(final RecyclerView.ViewHolder holderMain, int position) {

        // Safe cast only because onCreateViewHolder always returns a QuestionViewHolder.
        QuestionViewHolder holder = (QuestionViewHolder)holderMain;

        Search_Result result = results.get(position);

        // Status 1 sends heading and description raw to the math views as question and answer; any
        // other value shows them as HTML text instead.
        if(result.getFormula_status() == 1){

            holder.questionView.setVisibility(View.VISIBLE);
            holder.answerView.setVisibility(View.VISIBLE);
            holder.headingText.setVisibility(View.GONE);
            holder.descriptionText.setVisibility(View.GONE);

            // set the fetched question and answer
            holder.questionView.setDisplayText(result.getHeading());
            holder.answerView.setDisplayText(result.getDescription());
            // The answer is tinted with the primary colour so it stands apart from the question.
            ViewHelper.setTextColor(context, R.color.colorPrimary, holder.answerView);
        }
        else {
            holder.questionView.setVisibility(View.GONE);
            holder.answerView.setVisibility(View.GONE);
            holder.headingText.setVisibility(View.VISIBLE);
            holder.descriptionText.setVisibility(View.VISIBLE);

            // Compact HTML mode is available only from API 24 (N); below that the one-argument
            // form is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.headingText.setText(Html.fromHtml(result.getHeading(), Html.FROM_HTML_MODE_COMPACT));
                holder.descriptionText.setText(Html.fromHtml(result.getDescription(), Html.FROM_HTML_MODE_COMPACT));
            }
            else {
                holder.headingText.setText(Html.fromHtml(result.getHeading()));
                holder.descriptionText.setText(Html.fromHtml(result.getDescription()));
            }
        }

        // Both a null and an empty image name hide the image view, so a recycled row does not keep
        // showing the previous row's picture.
        if (result.getImage() != null && result.getImage().length() > 0){
            holder.imageView.setVisibility(View.VISIBLE);
            // Picasso fetches the image asynchronously from the upload folder with the file name
            // appended; no completion callback is passed.
            Picasso.get().load(
                    ViewHelper.urlBuilder("https://media.example/my/uploads/question/")
                            .append(result.getImage())
                            .toString()
            ).into(holder.imageView, null);
        }
        else {
            holder.imageView.setVisibility(View.GONE);
        }

        // The hint area shows only when the result has a non-empty question description, though
        // its click listener is attached either way.
        holder.hintLayout.setVisibility((result.getQus_description() == null || result.getQus_description().length() <= 0) ? View.GONE: View.VISIBLE);
        holder.hintLayout.setOnClickListener(new PlainHintClickListener(this, result));
        // The more and bookmark buttons in this item layout are always hidden for search results.
        holder.moreButton.setVisibility(View.GONE);
        holder.bookmarkButton.setVisibility(View.GONE);
    }

    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewHelper.inflate(parent, R.layout.question_ans_4_item, parent, false);
        return new QuestionViewHolder(view);
    }

    public class QuestionViewHolder extends RecyclerView.ViewHolder {

        public TextView headingText;
        public TextView descriptionText;

        public ImageButton moreButton;
        public ImageButton bookmarkButton;

        public MathView questionView;
        public MathView answerView;

        public ImageView imageView;
        public RelativeLayout hintLayout;


        public QuestionViewHolder(View itemView) {
            super(itemView);

            headingText = itemView.findViewById(R.id.text1);
            descriptionText = itemView.findViewById(R.id.text2);

            moreButton = itemView.findViewById(R.id.more);
            bookmarkButton = itemView.findViewById(R.id.bookmark);

            questionView = itemView.findViewById(R.id.mathQuestion);
            answerView = itemView.findViewById(R.id.mathAnswer);

            imageView = itemView.findViewById(R.id.qnImage);

            hintLayout = itemView.findViewById(R.id.hintLyt);
        }
    }
}
