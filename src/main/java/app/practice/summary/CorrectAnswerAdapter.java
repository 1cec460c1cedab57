/*
 * Fills a RecyclerView with one row per reviewed question from a list of CorrectAns_Result items.
 * Each row shows the question, three options and the stored answer as the fourth line, plus the
 * wrong, right, repeated and skipped counts. Formula_status decides whether a row is drawn with
 * MathView widgets or with HTML-parsed TextViews, and the other set is hidden. When the result
 * names an image, Picasso loads it. A hint area, shown only when a description exists, opens a
 * HintDialog through HintClickListener, which reads this adapter's context.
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

import com.alsavia.myinstitutor.Model.CorrectAns_Result;
import com.alsavia.myinstitutor.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import util.ViewHelper;
import katex.hourglass.in.mathlib.MathView;

public class CorrectAnswerAdapter extends RecyclerView.Adapter {
    /**
     * Backing list read by position in onBindViewHolder and sized by getItemCount; the adapter
     * holds the caller's list reference, so later changes show only after a notify call.
     */
    public ArrayList<CorrectAns_Result> results;
    /**
     * Used here to resolve colour resources and, through HintClickListener, as the context the
     * hint dialog is built with.
     */
    public Context context;

    public CorrectAnswerAdapter(ArrayList<CorrectAns_Result> result, Context context) {
        this.results = result;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType plays no part.
        View view = ViewHelper.inflate(parent, R.layout.unanswered_item, parent, false);
        return new CorrectAnswerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CorrectAnswerViewHolder viewHolder = (CorrectAnswerViewHolder) holder;
        CorrectAns_Result result = results.get(position);
        // Integer addition runs before string concatenation, so position 0 shows "1. " and
        // position 9 shows "10. ".
        viewHolder.questionNumber.setText(position + 1 + ". ");
        // The fourth line always holds the stored answer, so it gets the dalmerix_green colour in
        // every row, before either display branch is chosen.
        ViewHelper.setTextColorRes(context, R.color.dalmerix_green, viewHolder.option4Text);
        // Counts are turned into strings because setText with an int argument would be read as a
        // string resource id.
        viewHolder.wrongCount.setText(String.valueOf(result.getWrong()));
        viewHolder.rightCount.setText(String.valueOf(result.getCorrect()));
        viewHolder.repeatedText.setText(String.valueOf(result.getCount()));
        viewHolder.skippedCount.setText(String.valueOf(result.getSkip()));
        // Only formula_status 1 takes the math branch; any other value uses the HTML text branch.
        // Each branch sets the visibility of both view sets because a recycled row may still carry
        // the other branch's state.
        if (result.getFormula_status() == 1) {
            viewHolder.mathQuestion.setVisibility(View.VISIBLE);
            viewHolder.mathOption1.setVisibility(View.VISIBLE);
            viewHolder.mathOption2.setVisibility(View.VISIBLE);
            viewHolder.mathOption3.setVisibility(View.VISIBLE);
            viewHolder.mathOption4.setVisibility(View.VISIBLE);
            viewHolder.questionText.setVisibility(View.GONE);
            viewHolder.option1Text.setVisibility(View.GONE);
            viewHolder.option2Text.setVisibility(View.GONE);
            viewHolder.option3Text.setVisibility(View.GONE);
            viewHolder.option4Text.setVisibility(View.GONE);
            // The math version of the answer line gets the same colour, since the coloured
            // TextView is hidden in this branch.
            ViewHelper.setMathColorRes(context, R.color.dalmerix_green, viewHolder.mathOption4);
            viewHolder.mathQuestion.setDisplayText(result.getQuestion());
            // Options get the letter prefixes A. to C.; the D line carries getAnswer rather than a
            // fourth option, so an answer "42" is shown as "D. 42".
            viewHolder.mathOption1.setDisplayText(ViewHelper.newBuilder("A. ").append(result.getOption1()).toString());
            viewHolder.mathOption2.setDisplayText(ViewHelper.newBuilder("B. ").append(result.getOption2()).toString());
            viewHolder.mathOption3.setDisplayText(ViewHelper.newBuilder("C. ").append(result.getOption3()).toString());
            viewHolder.mathOption4.setDisplayText(ViewHelper.newBuilder("D. ").append(result.getAnswer()).toString());
        } else {
            viewHolder.mathQuestion.setVisibility(View.GONE);
            viewHolder.mathOption1.setVisibility(View.GONE);
            viewHolder.mathOption2.setVisibility(View.GONE);
            viewHolder.mathOption3.setVisibility(View.GONE);
            viewHolder.mathOption4.setVisibility(View.GONE);
            viewHolder.questionText.setVisibility(View.VISIBLE);
            viewHolder.option1Text.setVisibility(View.VISIBLE);
            viewHolder.option2Text.setVisibility(View.VISIBLE);
            viewHolder.option3Text.setVisibility(View.VISIBLE);
            viewHolder.option4Text.setVisibility(View.VISIBLE);
            // The two-argument Html.fromHtml exists from Android N (API 24); older releases use
            // the one-argument form, and both branches fill the same fields.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                viewHolder.questionText.setText(Html.fromHtml(result.getQuestion(), Html.FROM_HTML_MODE_COMPACT));
                viewHolder.option1Text.setText(ViewHelper.newBuilder("A. ").append(Html.fromHtml(result.getOption1(), Html.FROM_HTML_MODE_COMPACT)).toString());
                viewHolder.option2Text.setText(ViewHelper.newBuilder("B. ").append(Html.fromHtml(result.getOption2(), Html.FROM_HTML_MODE_COMPACT)).toString());
                viewHolder.option3Text.setText(ViewHelper.newBuilder("C. ").append(Html.fromHtml(result.getOption3(), Html.FROM_HTML_MODE_COMPACT)).toString());
                viewHolder.option4Text.setText(ViewHelper.newBuilder("D. ").append(Html.fromHtml(result.getAnswer(), Html.FROM_HTML_MODE_COMPACT)).toString());

            } else {
                viewHolder.questionText.setText(Html.fromHtml(result.getQuestion()));
                viewHolder.option1Text.setText(ViewHelper.newBuilder("A. ").append(Html.fromHtml(result.getOption1())).toString());
                viewHolder.option2Text.setText(ViewHelper.newBuilder("B. ").append(Html.fromHtml(result.getOption2())).toString());
                viewHolder.option3Text.setText(ViewHelper.newBuilder("C. ").append(Html.fromHtml(result.getOption3())).toString());
                viewHolder.option4Text.setText(ViewHelper.newBuilder("D. ").append(Html.fromHtml(result.getAnswer())).toString());

            }
        }
        // A null or empty image name hides the image view; resetting to GONE matters because a
        // recycled row could still show an earlier question's picture.
        if (result.getImage() != null && result.getImage().length() > 0) {
            viewHolder.questionImage.setVisibility(View.VISIBLE);
            // The image name is appended to a fixed upload path, and Picasso loads it into the
            // view with no completion callback.
            Picasso.get().load(ViewHelper.newBuilder("https://learning.example/my/uploads/question/")
                    .append(result.getImage()).toString())
                    .into(viewHolder.questionImage, null);
        } else {
            viewHolder.questionImage.setVisibility(View.GONE);
        }
        // The hint area appears only for a non-null, non-empty description.
        viewHolder.hintLayout.setVisibility((result.getDescription() != null && result.getDescription().length() > 0) ? View.VISIBLE : View.GONE);
        // A new listener is attached on every bind so a tap always refers to the result now shown
        // in this row, even on a recycled holder.
        viewHolder.hintLayout.setOnClickListener(new HintClickListener(this, result));
    }

    @Override
    public int getItemCount() {
        // Row count equals the list size; an empty list yields no rows.
        return results.size();
    }

    /**
     * Caches the row's child views once per inflated layout so binding avoids repeated
     * findViewById calls. Every row holds both the plain TextViews and the MathViews;
     * onBindViewHolder decides which are visible.
     */
    public class CorrectAnswerViewHolder extends RecyclerView.ViewHolder {
        public TextView questionNumber;
        public TextView questionText;
        public TextView option1Text;
        public TextView option2Text;
        public TextView option3Text;
        public TextView option4Text;
        public RelativeLayout hintLayout;
        public TextView repeatedText;
        public TextView rightCount;
        public TextView wrongCount;
        public TextView skippedCount;
        public MathView mathQuestion;
        public ImageView questionImage;
        public MathView mathOption1;
        public MathView mathOption2;
        public MathView mathOption3;
        public MathView mathOption4;

        public CorrectAnswerViewHolder(View v) {
            super(v);
            questionNumber = (TextView) v.findViewById(R.id.question_no);
            questionText = (TextView) v.findViewById(R.id.question);
            option1Text = (TextView) v.findViewById(R.id.option1);
            option2Text = (TextView) v.findViewById(R.id.option2);
            option3Text = (TextView) v.findViewById(R.id.option3);
            option4Text = (TextView) v.findViewById(R.id.option4);
            hintLayout = (RelativeLayout) v.findViewById(R.id.hintLyt);
            repeatedText = (TextView) v.findViewById(R.id.repeated);
            rightCount = (TextView) v.findViewById(R.id.right);
            wrongCount = (TextView) v.findViewById(R.id.wrong);
            skippedCount = (TextView) v.findViewById(R.id.skipped);
            mathQuestion = (MathView) v.findViewById(R.id.mathQuestion);
            questionImage = (ImageView) v.findViewById(R.id.qnImage);
            mathOption1 = (MathView) v.findViewById(R.id.mathOption1);
            mathOption2 = (MathView) v.findViewById(R.id.mathOption2);
            mathOption3 = (MathView) v.findViewById(R.id.mathOption3);
            mathOption4 = (MathView) v.findViewById(R.id.mathOption4);
        }
    }
}
