/*
 * RecyclerView adapter that renders each question-and-answer record as a row and wires its tap
 * handlers. Binding chooses MathView or HTML TextView rendering by formula_status, loads an
 * optional image with Picasso, and draws the star from bookmark_status. The public fields are
 * shared state: the listener classes read context, questions and the mode flags from here.
 * BookmarkClickListener also writes bookmarkType and edits the list before asking for a redraw.
 * hideBookmark is read when each view holder is built, so changing it later affects only new
 * holders.
 */
package app.api.ui.question;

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

import app.api.ui.BookmarkPresenter;

import com.alsavia.myinstitutor.Model.QnAResult;
import com.alsavia.myinstitutor.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import katex.hourglass.in.mathlib.MathView;

// Shows questions with their answers, images, hints and bookmark buttons
public class QuestionAdapter extends RecyclerView.Adapter {
    /**
     * Sent with every bookmark request from BookmarkClickListener, whatever the mode.
     */
    public int subjectId;
    public String subjectName;
    /**
     * Not set by the constructor, so it starts at 0 until a bookmark tap copies the tapped
     * question's type into it.
     */
    public int bookmarkType;
    /**
     * When true, bookmark taps use the topic bookmark endpoint; it is checked before useLdcMode,
     * so it wins if both are true.
     */
    public boolean useTopicMode;
    public boolean useLdcMode;
    public String pscType;
    /**
     * One presenter shared by all rows; the bookmark callbacks and the default post route both go
     * through it.
     */
    public BookmarkPresenter selector = new BookmarkPresenter();
    public int examType;
    public ArrayList<QnAResult> questions;
    /**
     * Must implement BookmarkPresenter.BookmarkView for bookmark taps to work; it is also used to
     * start activities and show dialogs.
     */
    public Context context;
    // Flag to hide the bookmark button
    public boolean hideBookmark;

    public QuestionAdapter(ArrayList<QnAResult> questions, Context context, int subjectId, boolean useTopicMode,
                           int bookmarkType, boolean useLdcMode, String pscType, boolean hideBookmark, int examType,
                           String subjectName) {
        this.questions = questions;
        this.context = context;
        this.subjectId = subjectId;
        this.useTopicMode = useTopicMode;
        this.useLdcMode = useLdcMode;
        this.pscType = pscType;
        this.hideBookmark = hideBookmark;
        this.examType = examType;
        this.subjectName = subjectName;
    }

    @Override
    public int getItemCount() {
        // The list is read live, so a caller that changes it must notify the adapter.
        return questions.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every position uses the same row layout; viewType is not consulted.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_ans_4_item, parent, false);
        return new QuestionViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QuestionViewHolder holder1 = (QuestionViewHolder) holder;
        QnAResult result = questions.get(position);
        // Formula rows show the MathView pair and hide the plain-text pair, and the other branch
        // does the reverse, so a recycled holder never shows both.
        if (result.getFormula_status() == 1) {
            holder1.mathQuestion.setVisibility(View.VISIBLE);
            holder1.mathAnswer.setVisibility(View.VISIBLE);
            holder1.questionText.setVisibility(View.GONE);
            holder1.answerText.setVisibility(View.GONE);
            holder1.mathQuestion.setDisplayText(result.getQuestion());
            holder1.mathAnswer.setDisplayText(result.getAnswer());
            holder1.mathAnswer.setTextColor(context.getResources().getColor(R.color.colorPrimary));

        } else {
            holder1.mathQuestion.setVisibility(View.GONE);
            holder1.mathAnswer.setVisibility(View.GONE);
            holder1.questionText.setVisibility(View.VISIBLE);
            holder1.answerText.setVisibility(View.VISIBLE);
            // FROM_HTML_MODE_COMPACT exists only from API 24 (N); older devices use the
            // single-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder1.questionText.setText(Html.fromHtml(result.getQuestion(), Html.FROM_HTML_MODE_COMPACT));
                holder1.answerText.setText(Html.fromHtml(result.getAnswer(), Html.FROM_HTML_MODE_COMPACT));

            } else {
                holder1.questionText.setText(Html.fromHtml(result.getQuestion()));
                holder1.answerText.setText(Html.fromHtml(result.getAnswer()));

            }
        }

        // A null or empty image name hides the image view, which also clears the visibility left
        // by a recycled row.
        if (result.getImage() != null && result.getImage().length() > 0) {
            holder1.questionImage.setVisibility(View.VISIBLE);
            // The stored image name is appended to a fixed upload path; with a null callback, load
            // errors are not reported here.
            Picasso.get().load("https://learning.example/portal/uploads/question/" + result.getImage()).into(holder1.questionImage, null);
        } else {
            holder1.questionImage.setVisibility(View.GONE);
        }

        // Listeners are recreated on each bind so they capture this row's position and data.
        holder1.moreButton.setOnClickListener(new QuestionMenuClickListener(this, position, holder1.moreButton));

        final int questionId = result.getId();

        holder1.bookmarkButton.setOnClickListener(new BookmarkClickListener(this, result, questionId, position));


        // Only status 1 shows the filled star; any other value shows the outline.
        if (result.getBookmark_status() == 1) {
            holder1.bookmarkButton.setImageResource(R.drawable.ic_star_orange_24dp);
        } else {
            holder1.bookmarkButton.setImageResource(R.drawable.ic_star_border_black_24dp);
        }

        final String answer = result.getAnswer();

        // In formula rows answerText is hidden, so this tap is only reachable in plain-text rows.
        holder1.answerText.setOnClickListener(new RelatedAnswersClickListener(this, answer));

        // The hint area shows only for a non-empty description, the same text that HintDialog
        // displays.
        holder1.hintLayout.setVisibility(result.getDescription() != null && result.getDescription().length() > 0 ?
                View.VISIBLE : View.GONE);

        holder1.hintLayout.setOnClickListener(new HintClickListener(this, result));

    }

    /**
     * An inner, non-static class, so its constructor can read the adapter's hideBookmark flag.
     */
    public class QuestionViewHolder extends RecyclerView.ViewHolder {
        public MathView mathQuestion, mathAnswer;
        public TextView questionText;
        public TextView answerText;
        public ImageButton moreButton;
        public ImageButton bookmarkButton;
        public ImageView questionImage;
        public RelativeLayout hintLayout;

        public QuestionViewHolder(View item) {
            super(item);
            questionText = item.findViewById(R.id.text1);
            answerText = item.findViewById(R.id.text2);
            moreButton = item.findViewById(R.id.more);
            bookmarkButton = item.findViewById(R.id.bookmark);

            mathQuestion = item.findViewById(R.id.mathQuestion);
            mathAnswer = item.findViewById(R.id.mathAnswer);

            questionImage = item.findViewById(R.id.qnImage);
            hintLayout = item.findViewById(R.id.hintLyt);

            // This only hides the button and never shows it again, so a holder built while
            // hideBookmark was true keeps it hidden.
            if (hideBookmark) {
                bookmarkButton.setVisibility(View.GONE);
            }

        }

    }


}
