/*
 * Lists the questions a student left unanswered, one card per question: the question, three
 * options, and the answer in the fourth slot drawn in a highlight color. formula_status picks one
 * of two renderings. Value 1 fills the MathView set and hides the TextViews; any other value fills
 * the TextViews from HTML and hides the MathViews. Both sets are toggled on every bind because
 * recycled holders keep the visibility of their previous item. Images load through Picasso by file
 * name, and the hint area opens a HintDialog through ShowHintClickListener.
 */
package app.practice.summary;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.UnAnswered_Result;
import com.alsavia.myinstitutor.R;

import java.util.ArrayList;

import util.ViewHelper;
import katex.hourglass.in.mathlib.MathView;
import com.squareup.picasso.Picasso;

public class UnansweredAdapter extends RecyclerView.Adapter {

    /**
     * The backing list, read directly by getItemCount and onBindViewHolder, so it must not be
     * null.
     */
    public ArrayList<UnAnswered_Result> items;
    /**
     * Used for colors during binding and passed to each HintDialog as its context.
     */
    public Context context;

    public UnansweredAdapter(ArrayList<UnAnswered_Result> results, Context context) {
        super();
        this.items = results;
        this.context = context;
    }

    /**
     * Caches the views of one unanswered_item card, which has both a TextView and a MathView for
     * the question and for each of four option slots.
     */
    public class UnansweredViewHolder extends RecyclerView.ViewHolder {
        public TextView questionNo, questionText, option1View, option2View, option3View, option4View;
        public ImageView imageView;
        public RelativeLayout hintLayout;
        public MathView mathQuestion, mathOption1, mathOption2, mathOption3, mathOption4;

        public UnansweredViewHolder(View view) {
            super(view);
            questionNo = view.findViewById(R.id.question_no);
            questionText = view.findViewById(R.id.question);
            option1View = view.findViewById(R.id.option1);
            option2View = view.findViewById(R.id.option2);
            option3View = view.findViewById(R.id.option3);
            option4View = view.findViewById(R.id.option4);
            hintLayout = view.findViewById(R.id.hintLyt);
            TextView repeated = view.findViewById(R.id.repeated);
            TextView right = view.findViewById(R.id.right);
            TextView wrong = view.findViewById(R.id.wrong);
            TextView skipped = view.findViewById(R.id.skipped);
            mathQuestion = view.findViewById(R.id.mathQuestion);
            imageView = view.findViewById(R.id.qnImage);
            mathOption1 = view.findViewById(R.id.mathOption1);
            mathOption2 = view.findViewById(R.id.mathOption2);
            mathOption3 = view.findViewById(R.id.mathOption3);
            mathOption4 = view.findViewById(R.id.mathOption4);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        UnansweredViewHolder holder = (UnansweredViewHolder) viewHolder;
        UnAnswered_Result unAnswered_result = items.get(i);
        // Numbering is 1-based: position 0 shows "1. ".
        holder.questionNo.setText(new StringBuilder().append(i + 1).append(". ").toString());
        // Set on every bind, before the branch, so a recycled card's fourth slot always gets the
        // highlight color.
        holder.option4View.setTextColor(context.getResources().getColor(R.color.dalmerix_green));
        if (unAnswered_result.getFormula_status() == 1) {
            holder.mathQuestion.setVisibility(View.VISIBLE);
            holder.mathOption1.setVisibility(View.VISIBLE);
            holder.mathOption2.setVisibility(View.VISIBLE);
            holder.mathOption3.setVisibility(View.VISIBLE);
            holder.mathOption4.setVisibility(View.VISIBLE);
            holder.questionText.setVisibility(View.GONE);
            holder.option1View.setVisibility(View.GONE);
            holder.option2View.setVisibility(View.GONE);
            holder.option3View.setVisibility(View.GONE);
            holder.option4View.setVisibility(View.GONE);
            // The math version of the fourth slot gets the same color through ViewHelper.
            ViewHelper.setMathTextColor(context, R.color.dalmerix_green,holder.mathOption4);
            // Raw strings go to MathView as given, with only the letter prefix added; for example
            // an option1 of "x^2" is shown as "A. x^2".
            holder.mathQuestion.setDisplayText(unAnswered_result.getQuestion());
            holder.mathOption1.setDisplayText(new StringBuilder().append("A. ").append(unAnswered_result.getOption1()).toString());
            holder.mathOption2.setDisplayText(new StringBuilder().append("B. ").append(unAnswered_result.getOption2()).toString());
            holder.mathOption3.setDisplayText(new StringBuilder().append("C. ").append(unAnswered_result.getOption3()).toString());
            // The fourth slot shows the answer field, not a fourth option, so the answer always
            // appears as D.
            holder.mathOption4.setDisplayText(new StringBuilder().append("D. ").append(unAnswered_result.getAnswer()).toString());
        } else {
            holder.mathQuestion.setVisibility(View.GONE);
            holder.mathOption1.setVisibility(View.GONE);
            holder.mathOption2.setVisibility(View.GONE);
            holder.mathOption3.setVisibility(View.GONE);
            holder.mathOption4.setVisibility(View.GONE);
            holder.questionText.setVisibility(View.VISIBLE);
            holder.option1View.setVisibility(View.VISIBLE);
            holder.option2View.setVisibility(View.VISIBLE);
            holder.option3View.setVisibility(View.VISIBLE);
            holder.option4View.setVisibility(View.VISIBLE);
            // API 24 and up use the flag form of Html.fromHtml; older devices take the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.questionText.setText(Html.fromHtml(unAnswered_result.getQuestion(), Html.FROM_HTML_MODE_COMPACT));
                // The options end up as plain text. Appending the parsed Spanned to a
                // StringBuilder keeps its characters but not its spans, whereas questionText
                // receives the Spanned itself.
                holder.option1View.setText(new StringBuilder().append("A. ").append(Html.fromHtml(unAnswered_result.getOption1(), Html.FROM_HTML_MODE_COMPACT)).toString());
                holder.option2View.setText(new StringBuilder().append("B. ").append(Html.fromHtml(unAnswered_result.getOption2(), Html.FROM_HTML_MODE_COMPACT)).toString());
                holder.option3View.setText(new StringBuilder().append("C. ").append(Html.fromHtml(unAnswered_result.getOption3(), Html.FROM_HTML_MODE_COMPACT)).toString());
                holder.option4View.setText(new StringBuilder().append("D. ").append(Html.fromHtml(unAnswered_result.getAnswer(), Html.FROM_HTML_MODE_COMPACT)).toString());
            } else {
                holder.questionText.setText(Html.fromHtml(unAnswered_result.getQuestion()));
                holder.option1View.setText(new StringBuilder().append("A. ").append(Html.fromHtml(unAnswered_result.getOption1())).toString());
                holder.option2View.setText(new StringBuilder().append("B. ").append(Html.fromHtml(unAnswered_result.getOption2())).toString());
                holder.option3View.setText(new StringBuilder().append("C. ").append(Html.fromHtml(unAnswered_result.getOption3())).toString());
                holder.option4View.setText(new StringBuilder().append("D. ").append(Html.fromHtml(unAnswered_result.getAnswer())).toString());
            }
        }
        // Null and empty file names both hide the image. The else branch is needed because a
        // recycled holder may still show the previous item's picture.
        if (unAnswered_result.getImage() != null && unAnswered_result.getImage().length() > 0) {
            holder.imageView.setVisibility(View.VISIBLE);
            // The file name is appended to a fixed upload folder path, and Picasso loads it
            // asynchronously with no completion callback.
            Picasso.get().load(new StringBuilder("https://media.example/uploads/question/").append(unAnswered_result.getImage())
                    .toString()).into(holder.imageView, null);

        } else {
            holder.imageView.setVisibility(View.GONE);
        }
        // The hint area shows only for a non-empty description, which is the text HintDialog would
        // display.
        holder.hintLayout.setVisibility((null != unAnswered_result.getDescription() &&
                unAnswered_result.getDescription().length() > 0) ? View.VISIBLE : View.GONE);
        // A new listener is attached on every bind, so a recycled card opens the hint of its
        // current item, not the one it was first bound to.
        holder.hintLayout.setOnClickListener(new ShowHintClickListener(this,unAnswered_result));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewHelper.inflate(viewGroup, R.layout.unanswered_item, viewGroup, false);
        return new UnansweredViewHolder(view);
    }


}
