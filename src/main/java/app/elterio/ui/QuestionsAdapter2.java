/*
 * Binds past-paper questions to recycled rows, each with a number, a question, four options, an
 * optional image, a bookmark button and a menu button. For each row, a flag chooses between plain
 * HTML text views and MathView formula views for the question and its options. The option whose
 * raw text equals the answer is coloured and made tappable. The question list is held by reference
 * and may be appended to by PqQuestionsCallback, which then notifies the adapter. Click handling
 * goes to separate listener classes that receive this adapter and read its context.
 */
package app.elterio.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ui.BookmarkPresenter;
import util.ViewHelper;
import com.alsavia.myinstitutor.Model.Pq_Questions_Result;
import com.alsavia.myinstitutor.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import katex.hourglass.in.mathlib.MathView;

public class QuestionsAdapter2 extends RecyclerView.Adapter {
    /**
     * The constructor stores this list as it is, without copying it. PqQuestionsCallback appends
     * to this same list, so a caller that keeps the list sees those additions too.
     */
    public ArrayList<Pq_Questions_Result> questions;
    public Context context;
    public int sourceId;
    public BookmarkPresenter helper;

    /**
     * context must be able to start activities, because click listeners such as
     * RelatedAnswerClickListener call startActivity on it.
     */
    public QuestionsAdapter2(ArrayList<Pq_Questions_Result> testResults, Context context, int sourceId) {
        this.helper = new BookmarkPresenter();
        this.questions = testResults;
        this.context = context;
        this.sourceId = sourceId;
    }

    @Override
    public int getItemCount() {
        // PqQuestionsCallback checks for a count of zero to decide that nothing has loaded.
        return questions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuestionViewHolder questionHolder = (QuestionViewHolder) holder;
        Pq_Questions_Result questionResult = questions.get(position);

        // Numbers follow list position, not question id: position 0 shows 1, and appended pages
        // continue the count.
        questionHolder.questionNo.setText(String.valueOf(position + 1));

        final int questionId = questionResult.getId();

        // Each option string is read once and used both for display and for answer matching, so
        // both see the same raw value.
        final String option1 = questionResult.getPqOptions().getOption1();
        final String option2 = questionResult.getPqOptions().getOption2();
        final String option3 = questionResult.getPqOptions().getOption3();
        final String option4 = questionResult.getPqOptions().getOption4();

        // The listener captures this bind's position, question and id; a later rebind installs a
        // new listener.
        questionHolder.bookmarkButton.setOnClickListener(new BookmarkClickListener(this, questionId, questionResult, position));

        // Only a status of exactly 1 shows the bookmarked icon; 0 or any other value shows the
        // other icon.
        if (questionResult.getBookmark_status() == 1) {
            // bookmarked icon
            questionHolder.bookmarkButton.setImageResource(2131230881);
        } else {
            // not bookmarked icon
            questionHolder.bookmarkButton.setImageResource(2131230883);
        }

        // Only formula_status 1 uses MathView. Both branches set all ten visibilities because a
        // recycled row may come from the other kind.
        if (questionResult.getFormula_status() == 1) {
            questionHolder.questionMath.setVisibility(View.VISIBLE);
            questionHolder.question.setVisibility(View.GONE);

            questionHolder.mathOption1.setVisibility(View.VISIBLE);
            questionHolder.option1.setVisibility(View.GONE);
            questionHolder.mathOption2.setVisibility(View.VISIBLE);
            questionHolder.option2.setVisibility(View.GONE);
            questionHolder.mathOption3.setVisibility(View.VISIBLE);
            questionHolder.option3.setVisibility(View.GONE);
            questionHolder.mathOption4.setVisibility(View.VISIBLE);
            questionHolder.option4.setVisibility(View.GONE);

            // MathView receives the raw strings unparsed, while the text branch below renders them
            // as HTML.
            questionHolder.questionMath.setDisplayText(questionResult.getQuestion());

            questionHolder.mathOption1.setDisplayText(option1);
            questionHolder.mathOption2.setDisplayText(option2);
            questionHolder.mathOption3.setDisplayText(option3);
            questionHolder.mathOption4.setDisplayText(option4);
        } else {
            questionHolder.questionMath.setVisibility(View.GONE);
            questionHolder.question.setVisibility(View.VISIBLE);

            questionHolder.mathOption1.setVisibility(View.GONE);
            questionHolder.option1.setVisibility(View.VISIBLE);
            questionHolder.mathOption2.setVisibility(View.GONE);
            questionHolder.option2.setVisibility(View.VISIBLE);
            questionHolder.mathOption3.setVisibility(View.GONE);
            questionHolder.option3.setVisibility(View.VISIBLE);
            questionHolder.mathOption4.setVisibility(View.GONE);
            questionHolder.option4.setVisibility(View.VISIBLE);

            // Android N (API 24) and later use the fromHtml overload with compact mode; older
            // versions use the single-argument overload, which N deprecated.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                questionHolder.question.setText(Html.fromHtml(questions.get(position).getQuestion(), Html.FROM_HTML_MODE_COMPACT));
                questionHolder.option1.setText(Html.fromHtml(option1, Html.FROM_HTML_MODE_COMPACT));
                questionHolder.option2.setText(Html.fromHtml(option2, Html.FROM_HTML_MODE_COMPACT));
                questionHolder.option3.setText(Html.fromHtml(option3, Html.FROM_HTML_MODE_COMPACT));
                questionHolder.option4.setText(Html.fromHtml(option4, Html.FROM_HTML_MODE_COMPACT));
            } else {
                questionHolder.question.setText(Html.fromHtml(questions.get(position).getQuestion()));
                questionHolder.option1.setText(Html.fromHtml(option1));
                questionHolder.option2.setText(Html.fromHtml(option2));
                questionHolder.option3.setText(Html.fromHtml(option3));
                questionHolder.option4.setText(Html.fromHtml(option4));
            }
        }

        // An image is shown only when its name is non-null and non-empty. The URL is the question
        // uploads prefix with the name appended, so a name of q12.png makes the URL end in
        // question/q12.png.
        if (questionResult.getImage() != null && questionResult.getImage().length() > 0) {
            questionHolder.questionImage.setVisibility(View.VISIBLE);

            Picasso instance = Picasso.get();

            String url = ViewHelper.createUrlBuilder("https://media.example/my/uploads/question/").append(questionResult.getImage()).toString();
            RequestCreator request = instance.load(url);
            ImageView target = questionHolder.questionImage;
            // Picasso loads the image asynchronously, and with a null callback it reports neither
            // success nor failure here.
            request.into(target, null);
        } else {
            // Hiding the view on rows without an image keeps a recycled row from showing the
            // previous question's picture.
            questionHolder.questionImage.setVisibility(View.GONE);
        }


        // The answer is matched by exact string equality against the raw option text, before HTML
        // or formula rendering; if none matches, no option is highlighted, since colours and
        // listeners from a recycled row are cleared first.
        final String answer = questionResult.getAnswer();

        questionHolder.option1.setOnClickListener(null);
        questionHolder.option2.setOnClickListener(null);
        questionHolder.option3.setOnClickListener(null);
        questionHolder.option4.setOnClickListener(null);
        questionHolder.mathOption1.setOnClickListener(null);
        questionHolder.mathOption2.setOnClickListener(null);
        questionHolder.mathOption3.setOnClickListener(null);
        questionHolder.mathOption4.setOnClickListener(null);
        questionHolder.option1.setTextColor(Color.BLACK);
        questionHolder.option2.setTextColor(Color.BLACK);
        questionHolder.option3.setTextColor(Color.BLACK);
        questionHolder.option4.setTextColor(Color.BLACK);
        questionHolder.mathOption1.setTextColor(Color.BLACK);
        questionHolder.mathOption2.setTextColor(Color.BLACK);
        questionHolder.mathOption3.setTextColor(Color.BLACK);
        questionHolder.mathOption4.setTextColor(Color.BLACK);

        // Options are tried in order and the first match wins, so if two options both equal the
        // answer, only the earlier one is highlighted. For example, answer "Oxygen" with option3
        // "Oxygen" colours option3 and mathOption3 teal and gives only that pair listeners. Both
        // views of a pair are coloured, so the highlight shows on whichever view is visible.
        if (option1.equals(answer)) {
            questionHolder.option1.setTextColor(Color.parseColor("#1ba89f"));
            questionHolder.mathOption1.setTextColor(Color.parseColor("#1ba89f"));
            questionHolder.option2.setTextColor(Color.BLACK);
            questionHolder.option3.setTextColor(Color.BLACK);
            questionHolder.option4.setTextColor(Color.BLACK);

            questionHolder.mathOption2.setTextColor(Color.BLACK);
            questionHolder.mathOption3.setTextColor(Color.BLACK);
            questionHolder.mathOption4.setTextColor(Color.BLACK);

            // Only the views of the correct option get click listeners; the other three options
            // were cleared above and stay without listeners.
            questionHolder.option1.setOnClickListener(new RelatedAnswersClickOne(this, answer));
            questionHolder.mathOption1.setOnClickListener(new RelatedAnswersClickTwo(this, answer));
        } else if (option2.equals(answer)) {
            questionHolder.option2.setTextColor(Color.parseColor("#1ba89f"));
            questionHolder.mathOption2.setTextColor(Color.parseColor("#1ba89f"));
            questionHolder.option1.setTextColor(Color.BLACK);
            questionHolder.option3.setTextColor(Color.BLACK);
            questionHolder.option4.setTextColor(Color.BLACK);

            questionHolder.mathOption1.setTextColor(Color.BLACK);
            questionHolder.mathOption3.setTextColor(Color.BLACK);
            questionHolder.mathOption4.setTextColor(Color.BLACK);

            questionHolder.option2.setOnClickListener(new RelatedAnswersClickThree(this, answer));
            questionHolder.mathOption2.setOnClickListener(new RelatedAnswersClickFour(this, answer));
        } else if (option3.equals(answer)) {
            questionHolder.option3.setTextColor(Color.parseColor("#1ba89f"));
            questionHolder.mathOption3.setTextColor(Color.parseColor("#1ba89f"));
            questionHolder.option2.setTextColor(Color.BLACK);
            questionHolder.option1.setTextColor(Color.BLACK);
            questionHolder.option4.setTextColor(Color.BLACK);

            questionHolder.mathOption1.setTextColor(Color.BLACK);
            questionHolder.mathOption2.setTextColor(Color.BLACK);
            questionHolder.mathOption4.setTextColor(Color.BLACK);

            questionHolder.option3.setOnClickListener(new RelatedAnswersClickFive(this, answer));
            questionHolder.mathOption3.setOnClickListener(new RelatedAnswersClickSix(this, answer));
        } else if (option4.equals(answer)) {
            questionHolder.option4.setTextColor(Color.parseColor("#1ba89f"));
            questionHolder.mathOption4.setTextColor(Color.parseColor("#1ba89f"));
            questionHolder.option2.setTextColor(Color.BLACK);
            questionHolder.option3.setTextColor(Color.BLACK);
            questionHolder.option1.setTextColor(Color.BLACK);

            questionHolder.mathOption1.setTextColor(Color.BLACK);
            questionHolder.mathOption2.setTextColor(Color.BLACK);
            questionHolder.mathOption3.setTextColor(Color.BLACK);

            questionHolder.option4.setOnClickListener(new RelatedAnswersClickSeven(this, answer));
            questionHolder.mathOption4.setOnClickListener(new RelatedAnswerClickListener(this, answer));
        }

        // The listener receives the question and the more button itself, and it is replaced on
        // every bind.
        questionHolder.moreButton.setOnClickListener(new QuestionMenuClickListener(this, questionResult, questionHolder.moreButton));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use the pq_qstns_item layout; their views are looked up once in QuestionViewHolder
        // and reused on each bind.
        View practiceTest = ViewHelper.inflate(parent, R.layout.pq_qstns_item, parent, false);
        return new QuestionViewHolder(practiceTest);
    }

    public class QuestionViewHolder extends RecyclerView.ViewHolder {
        public TextView question, option1, option2, option3, option4, questionNo;
        /**
         * The question and each option exist twice, once as a TextView and once as a MathView;
         * onBindViewHolder shows one view of each pair.
         */
        public MathView questionMath, mathOption1, mathOption2, mathOption3, mathOption4;
        public ImageButton moreButton, bookmarkButton;
        public ImageView questionImage;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            questionNo = itemView.findViewById(R.id.question_no);
            question = itemView.findViewById(R.id.question);
            option1 = itemView.findViewById(R.id.option1);
            option2 = itemView.findViewById(R.id.option2);
            option3 = itemView.findViewById(R.id.option3);
            option4 = itemView.findViewById(R.id.option4);
            moreButton = itemView.findViewById(R.id.more);
            bookmarkButton = itemView.findViewById(R.id.bookmark);

            questionMath = itemView.findViewById(R.id.mathQuestion);
            questionImage = itemView.findViewById(R.id.qnImage);
            mathOption1 = itemView.findViewById(R.id.mathOption1);
            mathOption2 = itemView.findViewById(R.id.mathOption2);
            mathOption3 = itemView.findViewById(R.id.mathOption3);
            mathOption4 = itemView.findViewById(R.id.mathOption4);
        }

    }
}
