/*
 * Lists exam questions one row each, rendering the question and four options either through
 * MathView or as HTML text, plus an optional image loaded with Picasso. A Timer started in the
 * constructor adds one to elapsedSeconds every second, and loadQuestions swaps in a new list,
 * zeroes that counter and adds one ResultData_Model per question to resultModels for later use by
 * other code.
 */
package app.exam.result.view;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Home.Practice.PracticeSummary;
import com.alsavia.myinstitutor.Model.ResultData_Model;
import com.alsavia.myinstitutor.Model.TExamQuestResult;
import com.alsavia.myinstitutor.R;
import com.squareup.picasso.Picasso;

import util.ViewHelper;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import katex.hourglass.in.mathlib.MathView;

public class QuestionListAdapter extends RecyclerView.Adapter {
    /**
     * Seconds counted by the timer thread; loadQuestions sets it back to 0.
     */
    public long elapsedSeconds;
    /**
     * Copied into every ResultData_Model that loadQuestions builds.
     */
    public final int examId;
    /**
     * Chooses 7 instead of 1 for that argument of each ResultData_Model.
     */
    public final boolean omrMode;
    public ArrayList<TExamQuestResult> questions;
    /**
     * Starts empty and grows by one entry per question on each loadQuestions call.
     */
    public final ArrayList<ResultData_Model> resultModels;
    /**
     * Drives elapsedSeconds; its task runs on the timer's own thread, not the main thread.
     */
    public final Timer timer;

    public class QuestionViewHolder extends RecyclerView.ViewHolder {
        public MathView mathOption1;
        public MathView mathOption2;
        public MathView mathOption3;
        public MathView mathOption4;
        public MathView mathQuestion;
        public TextView option1Text;
        public TextView option2Text;
        public TextView option3Text;
        public TextView option4Text;
        public ImageView questionImage;
        public TextView questionText;
        public TextView qNoText;

        /**
         * Looks up the row's views once per holder, so binding only sets content and visibility.
         */
        public QuestionViewHolder(View view) {
            super(view);
            this.qNoText = (TextView) view.findViewById(R.id.q_no);
            this.questionText = (TextView) view.findViewById(R.id.question);
            this.option1Text = (TextView) view.findViewById(R.id.option1);
            this.option2Text = (TextView) view.findViewById(R.id.option2);
            this.option3Text = (TextView) view.findViewById(R.id.option3);
            this.option4Text = (TextView) view.findViewById(R.id.option4);
            this.mathQuestion = (MathView) view.findViewById(R.id.mathQuestion);
            this.questionImage = (ImageView) view.findViewById(R.id.qnImage);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.option1Lyt);
            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.option2Lyt);
            LinearLayout linearLayout3 = (LinearLayout) view.findViewById(R.id.option3Lyt);
            LinearLayout linearLayout4 = (LinearLayout) view.findViewById(R.id.option4Lyt);
            this.mathOption1 = (MathView) view.findViewById(R.id.mathOption1);
            this.mathOption2 = (MathView) view.findViewById(R.id.mathOption2);
            this.mathOption3 = (MathView) view.findViewById(R.id.mathOption3);
            this.mathOption4 = (MathView) view.findViewById(R.id.mathOption4);
            TextView textView = (TextView) view.findViewById(R.id.mathOpt4Overlay);
            TextView textView2 = (TextView) view.findViewById(R.id.mathOpt3Overlay);
            TextView textView3 = (TextView) view.findViewById(R.id.mathOpt2Overlay);
            TextView textView4 = (TextView) view.findViewById(R.id.mathOpt1Overlay);
        }
    }

    public QuestionListAdapter(ArrayList<TExamQuestResult> questions2, int i, boolean z) {
        this.questions = questions2;
        new ArrayList<>();
        this.examId = i;
        this.elapsedSeconds = 0;
        this.resultModels = new ArrayList<>();
        this.timer = new Timer();
        // Counts the seconds since the adapter was created or last reloaded
        this.timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                QuestionListAdapter.this.elapsedSeconds++;
            }
        }, 1, 1000);
        this.omrMode = z;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new QuestionViewHolder(ViewHelper.inflate(viewGroup, R.layout.physical_exam_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder a0Var, int i) {
        QuestionViewHolder questionViewHolder = (QuestionViewHolder) a0Var;
        questionViewHolder.qNoText.setText(String.valueOf(i + 1));
        TExamQuestResult tExamQuestResult = this.questions.get(i);
        // formula_status 1 routes question and options through MathView and empties the plain
        // option texts; any other value hides the MathViews and shows HTML text. Both branches set
        // every visibility because holders are recycled between the two kinds of question.
        if (tExamQuestResult.getFormula_status() == 1) {
            questionViewHolder.mathQuestion.setVisibility(View.VISIBLE);
            questionViewHolder.questionText.setVisibility(View.GONE);
            questionViewHolder.mathOption1.setVisibility(View.VISIBLE);
            questionViewHolder.mathOption2.setVisibility(View.VISIBLE);
            questionViewHolder.mathOption3.setVisibility(View.VISIBLE);
            questionViewHolder.mathOption4.setVisibility(View.VISIBLE);
            questionViewHolder.mathQuestion.setDisplayText(tExamQuestResult.getQuestion());
            questionViewHolder.mathOption1.setDisplayText(tExamQuestResult.getOptions().getOption1());
            questionViewHolder.mathOption2.setDisplayText(tExamQuestResult.getOptions().getOption2());
            questionViewHolder.mathOption3.setDisplayText(tExamQuestResult.getOptions().getOption3());
            questionViewHolder.mathOption4.setDisplayText(tExamQuestResult.getOptions().getOption4());
            questionViewHolder.option1Text.setText("");
            questionViewHolder.option2Text.setText("");
            questionViewHolder.option3Text.setText("");
            questionViewHolder.option4Text.setText("");
        } else {
            questionViewHolder.mathQuestion.setVisibility(View.GONE);
            questionViewHolder.questionText.setVisibility(View.VISIBLE);
            questionViewHolder.mathOption1.setVisibility(View.GONE);
            questionViewHolder.mathOption2.setVisibility(View.GONE);
            questionViewHolder.mathOption3.setVisibility(View.GONE);
            questionViewHolder.mathOption4.setVisibility(View.GONE);
            // From API 24 the flags overload of Html.fromHtml is used; older versions only have
            // the single-argument form.
            if (Build.VERSION.SDK_INT >= 24) {
                questionViewHolder.questionText.setText(Html.fromHtml(tExamQuestResult.getQuestion(), 63));
                questionViewHolder.option1Text.setText(Html.fromHtml(tExamQuestResult.getOptions().getOption1(), 63));
                questionViewHolder.option2Text.setText(Html.fromHtml(tExamQuestResult.getOptions().getOption2(), 63));
                questionViewHolder.option4Text.setText(Html.fromHtml(tExamQuestResult.getOptions().getOption4(), 63));
                questionViewHolder.option3Text.setText(Html.fromHtml(tExamQuestResult.getOptions().getOption3(), 63));
            } else {
                questionViewHolder.questionText.setText(Html.fromHtml(tExamQuestResult.getQuestion()));
                questionViewHolder.option1Text.setText(Html.fromHtml(tExamQuestResult.getOptions().getOption1()));
                questionViewHolder.option2Text.setText(Html.fromHtml(tExamQuestResult.getOptions().getOption2()));
                questionViewHolder.option3Text.setText(Html.fromHtml(tExamQuestResult.getOptions().getOption3()));
                questionViewHolder.option4Text.setText(Html.fromHtml(tExamQuestResult.getOptions().getOption4()));
            }
        }
        // A null or empty image name hides the image and ends binding; visibility is set on both
        // paths so a recycled row does not keep an earlier image showing.
        if (tExamQuestResult.getImage() == null || tExamQuestResult.getImage().length() <= 0) {
            questionViewHolder.questionImage.setVisibility(View.GONE);
            return;
        }
        questionViewHolder.questionImage.setVisibility(View.VISIBLE);
        // The file name is appended to a fixed upload path and Picasso loads it asynchronously
        // into the view, with no completion callback.
        Picasso.get().load(ViewHelper.newBuilder("https://exam-server.example/my/uploads/question/").append(tExamQuestResult.getImage()).toString()).into(questionViewHolder.questionImage, null);
    }

    @Override
    public int getItemCount() {
        // Size of the current list, which loadQuestions replaces.
        return this.questions.size();
    }

    /**
     * The string argument is stored in every ResultData_Model built for this list.
     */
    public void loadQuestions(ArrayList<TExamQuestResult> arrayList, String str) {
        this.questions = arrayList;
        // The redraw is requested before resultModels is filled; binding reads only the questions
        // list, so this order does not change what is drawn.
        notifyDataSetChanged();
        this.elapsedSeconds = 0;
        int summaryZero = PracticeSummary.ZERO;
        int io = this.omrMode ? 7 : 1;
        // Each model takes the question's ids, q_type, text, description, options and answer, the
        // adapter's examId and the given string, plus the fixed values 0L, 2, the string "null"
        // and null. Three questions add three models.
        for (TExamQuestResult tExamQuestResult : arrayList) {
            this.resultModels.add(new ResultData_Model(tExamQuestResult.getQuestion_id(), tExamQuestResult.getSub_id(), tExamQuestResult.getTop_parent(), 0L, 2, "null", null, io, tExamQuestResult.getQ_type(), this.examId, str, tExamQuestResult.getQuestion(), tExamQuestResult.getDescription(), tExamQuestResult.getOptions().getOption1(), tExamQuestResult.getOptions().getOption2(), tExamQuestResult.getOptions().getOption3(), tExamQuestResult.getOptions().getOption4(), tExamQuestResult.getAnswer()));
        }
    }
}
