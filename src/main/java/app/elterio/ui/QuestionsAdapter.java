/*
 * Binds past-paper questions to RecyclerView rows, each with a number, the question, four options,
 * an optional image, a bookmark button and a menu button. For each row it shows either the
 * MathView set or the HTML TextView set, chosen by formula_status. It then colours the option
 * whose text equals the stored answer and gives click listeners only to that option. Because
 * holders are recycled, each bind resets every visibility, colour and listener it may have set for
 * an earlier item. Clicks are handled by small listener classes that hold this adapter and read
 * its context.
 */
package app.elterio.ui;

import com.squareup.picasso.Picasso;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ui.BookmarkPresenter;

import com.alsavia.myinstitutor.Model.Pq_Questions_Result;
import com.alsavia.myinstitutor.R;

import java.util.ArrayList;

import katex.hourglass.in.mathlib.MathView;

public class QuestionsAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * One presenter is created with the adapter and shared by all of its rows.
     */
    public BookmarkPresenter helper = new BookmarkPresenter();
    public ArrayList<Pq_Questions_Result> questions;
    public int mode;

    public QuestionsAdapter(ArrayList<Pq_Questions_Result> arrayList, Context context, int i) {
        this.questions = arrayList;
        this.context = context;
        this.mode = i;
    }

    /**
     * The row count is the list size, so an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        return this.questions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        QuestionViewHolder questionViewHolder = (QuestionViewHolder) viewHolder;
        Pq_Questions_Result result = this.questions.get(i);
        // Numbers are 1-based from the list position: position 0 shows "1" and position 9 shows
        // "10".
        questionViewHolder.question_no.setText(String.valueOf(i + 1));
        int id = result.getId();
        // getPqOptions() must be non-null for every question. The four option strings are read
        // once here and reused both for display and for the answer match below.
        String option1 = result.getPqOptions().getOption1();
        String option2 = result.getPqOptions().getOption2();
        String option3 = result.getPqOptions().getOption3();
        String option4 = result.getPqOptions().getOption4();
        // A new listener receives the question id, the result and the position, and it replaces
        // whatever listener a recycled row had.
        questionViewHolder.bookmark.setOnClickListener(new PqQuestionBookmarkListener(this, id, result, i));
        // Only a bookmark_status of 1 shows the filled icon; any other value shows the empty one.
        if (result.getBookmark_status() == 1) {
            questionViewHolder.bookmark.setImageResource(R.drawable.small_bookmark_filled_icon);
        } else {
            questionViewHolder.bookmark.setImageResource(R.drawable.small_bookmark_icon);
        }
        // Only a formula_status of 1 uses MathView, and any other value falls to the HTML text
        // views. Both sets are toggled in each branch, so a recycled row never shows both a math
        // view and a text view.
        if (result.getFormula_status() == 1) {
            questionViewHolder.mathQuestion.setVisibility(View.VISIBLE);
            questionViewHolder.question.setVisibility(View.GONE);
            questionViewHolder.mathOption1.setVisibility(View.VISIBLE);
            questionViewHolder.option1.setVisibility(View.GONE);
            questionViewHolder.mathOption2.setVisibility(View.VISIBLE);
            questionViewHolder.option2.setVisibility(View.GONE);
            questionViewHolder.mathOption3.setVisibility(View.VISIBLE);
            questionViewHolder.option3.setVisibility(View.GONE);
            questionViewHolder.mathOption4.setVisibility(View.VISIBLE);
            questionViewHolder.option4.setVisibility(View.GONE);
            // The text is passed to MathView unchanged; HTML conversion happens only in the text
            // branch.
            questionViewHolder.mathQuestion.setDisplayText(result.getQuestion());
            questionViewHolder.mathOption1.setDisplayText(option1);
            questionViewHolder.mathOption2.setDisplayText(option2);
            questionViewHolder.mathOption3.setDisplayText(option3);
            questionViewHolder.mathOption4.setDisplayText(option4);
        } else {
            questionViewHolder.mathQuestion.setVisibility(View.GONE);
            questionViewHolder.question.setVisibility(View.VISIBLE);
            questionViewHolder.mathOption1.setVisibility(View.GONE);
            questionViewHolder.option1.setVisibility(View.VISIBLE);
            questionViewHolder.mathOption2.setVisibility(View.GONE);
            questionViewHolder.option2.setVisibility(View.VISIBLE);
            questionViewHolder.mathOption3.setVisibility(View.GONE);
            questionViewHolder.option3.setVisibility(View.VISIBLE);
            questionViewHolder.mathOption4.setVisibility(View.GONE);
            questionViewHolder.option4.setVisibility(View.VISIBLE);
            // API 24 and later use the Html.fromHtml overload that takes flags, since older
            // versions only have the one-argument form.
            if (Build.VERSION.SDK_INT >= 24) {
                questionViewHolder.question.setText(Html.fromHtml(this.questions.get(i).getQuestion(), 63));
                questionViewHolder.option1.setText(Html.fromHtml(option1, 63));
                questionViewHolder.option2.setText(Html.fromHtml(option2, 63));
                questionViewHolder.option3.setText(Html.fromHtml(option3, 63));
                questionViewHolder.option4.setText(Html.fromHtml(option4, 63));
            } else {
                questionViewHolder.question.setText(Html.fromHtml(this.questions.get(i).getQuestion()));
                questionViewHolder.option1.setText(Html.fromHtml(option1));
                questionViewHolder.option2.setText(Html.fromHtml(option2));
                questionViewHolder.option3.setText(Html.fromHtml(option3));
                questionViewHolder.option4.setText(Html.fromHtml(option4));
            }
        }
        // A null or empty image name hides the image view. Otherwise the name is appended to the
        // question upload path, so "q1.png" gives .../uploads/question/q1.png.
        if (result.getImage() == null || result.getImage().length() <= 0) {
            questionViewHolder.image.setVisibility(View.GONE);
        } else {
            questionViewHolder.image.setVisibility(View.VISIBLE);
            StringBuilder sprofImg = new StringBuilder("https://exam-portal.example/my/uploads/question/");
            sprofImg.append(result.getImage());
            Picasso.get().load(sprofImg.toString())
                    .into(questionViewHolder.image, null);
        }


        String answer = result.getAnswer();
        // When no option matches the answer, all eight option views stay without a listener after
        // this reset.
        questionViewHolder.option1.setOnClickListener(null);
        questionViewHolder.option2.setOnClickListener(null);
        questionViewHolder.option3.setOnClickListener(null);
        questionViewHolder.option4.setOnClickListener(null);
        questionViewHolder.mathOption1.setOnClickListener(null);
        questionViewHolder.mathOption2.setOnClickListener(null);
        questionViewHolder.mathOption3.setOnClickListener(null);
        questionViewHolder.mathOption4.setOnClickListener(null);
        // Matching uses exact String.equals on the raw option text, checked from 1 to 4, so the
        // first equal option wins. For example, with answer "B" and options "A", "B", "B", "C",
        // only option 2 is marked. A null answer matches nothing, while a null option text throws
        // NullPointerException when its turn comes.
        if (option1.equals(answer)) {
            // Both the TextView and the MathView of the matching option get the colour, whichever
            // of them is visible.
            questionViewHolder.option1.setTextColor(Color.parseColor("#1ba89f"));
            questionViewHolder.mathOption1.setTextColor(Color.parseColor("#1ba89f"));
            // Black resets the other options from earlier binds.
            questionViewHolder.option2.setTextColor(Color.BLACK);
            questionViewHolder.option3.setTextColor(Color.BLACK);
            questionViewHolder.option4.setTextColor(Color.BLACK);
            questionViewHolder.mathOption2.setTextColor(Color.BLACK);
            questionViewHolder.mathOption3.setTextColor(Color.BLACK);
            questionViewHolder.mathOption4.setTextColor(Color.BLACK);
            // Only the correct option opens RelatedAnswers; listeners set on other options in
            // earlier binds are cleared above.
            questionViewHolder.option1.setOnClickListener(new RelatedAnswersLinkListener(this, answer));
            questionViewHolder.mathOption1.setOnClickListener(new RelatedAnswersOpenListener(this, answer));
        } else if (option2.equals(answer)) {
            questionViewHolder.option2.setTextColor(Color.parseColor("#1ba89f"));
            questionViewHolder.mathOption2.setTextColor(Color.parseColor("#1ba89f"));
            questionViewHolder.option1.setTextColor(Color.BLACK);
            questionViewHolder.option3.setTextColor(Color.BLACK);
            questionViewHolder.option4.setTextColor(Color.BLACK);
            questionViewHolder.mathOption1.setTextColor(Color.BLACK);
            questionViewHolder.mathOption3.setTextColor(Color.BLACK);
            questionViewHolder.mathOption4.setTextColor(Color.BLACK);
            // This works like the option 1 branch: both listeners start RelatedAnswers with the
            // answer as the "answer" extra.
            questionViewHolder.option2.setOnClickListener(new RelatedAnswersOption2TextClick(this, answer));
            questionViewHolder.mathOption2.setOnClickListener(new RelatedAnswersOption2MathClick(this, answer));
        } else if (option3.equals(answer)) {
            questionViewHolder.option3.setTextColor(Color.parseColor("#1ba89f"));
            questionViewHolder.mathOption3.setTextColor(Color.parseColor("#1ba89f"));
            questionViewHolder.option2.setTextColor(Color.BLACK);
            questionViewHolder.option1.setTextColor(Color.BLACK);
            questionViewHolder.option4.setTextColor(Color.BLACK);
            questionViewHolder.mathOption1.setTextColor(Color.BLACK);
            questionViewHolder.mathOption2.setTextColor(Color.BLACK);
            questionViewHolder.mathOption4.setTextColor(Color.BLACK);
            // Option 3 is marked only when options 1 and 2 did not equal the answer.
            questionViewHolder.option3.setOnClickListener(new RelatedAnswersOption3TextClick(this, answer));
            questionViewHolder.mathOption3.setOnClickListener(new RelatedAnswersOption3MathClick(this, answer));
        } else if (option4.equals(answer)) {
            questionViewHolder.option4.setTextColor(Color.parseColor("#1ba89f"));
            questionViewHolder.mathOption4.setTextColor(Color.parseColor("#1ba89f"));
            questionViewHolder.option2.setTextColor(Color.BLACK);
            questionViewHolder.option3.setTextColor(Color.BLACK);
            questionViewHolder.option1.setTextColor(Color.BLACK);
            questionViewHolder.mathOption1.setTextColor(Color.BLACK);
            questionViewHolder.mathOption2.setTextColor(Color.BLACK);
            questionViewHolder.mathOption3.setTextColor(Color.BLACK);
            // Option 4 is reached only when none of the first three options equals the answer.
            questionViewHolder.option4.setOnClickListener(new RelatedAnswersOption4TextClick(this, answer));
            questionViewHolder.mathOption4.setOnClickListener(new RelatedAnswersOption4MathClick(this, answer));
        } else {
            // No option equals the answer: colours from an earlier bind are reset.
            questionViewHolder.option1.setTextColor(Color.BLACK);
            questionViewHolder.option2.setTextColor(Color.BLACK);
            questionViewHolder.option3.setTextColor(Color.BLACK);
            questionViewHolder.option4.setTextColor(Color.BLACK);
            questionViewHolder.mathOption1.setTextColor(Color.BLACK);
            questionViewHolder.mathOption2.setTextColor(Color.BLACK);
            questionViewHolder.mathOption3.setTextColor(Color.BLACK);
            questionViewHolder.mathOption4.setTextColor(Color.BLACK);
        }
        // The menu listener is rebuilt on each bind with this row's result and its own button.
        ImageButton imageButton = questionViewHolder.more;
        imageButton.setOnClickListener(new PqQuestionMenuListener(this, result, imageButton));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed so row layout parameters apply; RecyclerView attaches the row
        // itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pq_qstns_item, viewGroup, false);
        return new QuestionViewHolder(inflate);
    }

    /**
     * Holds both a TextView and a MathView for the question and for each option, and
     * onBindViewHolder shows one of each pair.
     */
    public class QuestionViewHolder extends RecyclerView.ViewHolder {
        public ImageButton bookmark;
        public ImageView image;
        public MathView mathOption1;
        public MathView mathOption2;
        public MathView mathOption3;
        public MathView mathOption4;
        public MathView mathQuestion;
        public ImageButton more;
        public TextView option1;
        public TextView option2;
        public TextView option3;
        public TextView option4;
        public TextView question;
        public TextView question_no;

        /**
         * Each view is found by id once per holder, and findViewById returns null if pq_qstns_item
         * lacks that id.
         */
        public QuestionViewHolder(View view) {
            super(view);
            this.question_no = (TextView) view.findViewById(R.id.question_no);
            this.question = (TextView) view.findViewById(R.id.question);
            this.mathQuestion = (MathView) view.findViewById(R.id.mathQuestion);
            this.option1 = (TextView) view.findViewById(R.id.option1);
            this.option2 = (TextView) view.findViewById(R.id.option2);
            this.option3 = (TextView) view.findViewById(R.id.option3);
            this.option4 = (TextView) view.findViewById(R.id.option4);
            this.image = (ImageView) view.findViewById(R.id.qnImage);
            this.more = (ImageButton) view.findViewById(R.id.more);
            this.bookmark = (ImageButton) view.findViewById(R.id.bookmark);
            this.mathOption1 = (MathView) view.findViewById(R.id.mathOption1);
            this.mathOption2 = (MathView) view.findViewById(R.id.mathOption2);
            this.mathOption3 = (MathView) view.findViewById(R.id.mathOption3);
            this.mathOption4 = (MathView) view.findViewById(R.id.mathOption4);
        }
    }
}
