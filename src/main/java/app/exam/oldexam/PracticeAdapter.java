/*
 * Runs a practice quiz over a list of questions in a RecyclerView, keeping a parallel resultData
 * list whose entry i holds the status, chosen text and time spent for questions.get(i).
 * setQuestions fills both lists, and onBindViewHolder draws a row as LaTeX through MathView or as
 * HTML text, restores an answered row's choice and wires click listeners onto each option's row
 * and overlay. Option1ClickListener and Option2ClickListener pass taps to the selectOptionN
 * methods, which score the tap, update the shared counters and clock, and ask the host to refresh
 * its count text. setShowAll switches between every question and a snapshot of the unanswered
 * ones, and status 2 marks unanswered, 1 correct and 0 wrong.
 */
package app.exam.oldexam;

import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Home.SideMenu.OldExamPractice.OldExam;
import com.alsavia.myinstitutor.Model.Options;
import com.alsavia.myinstitutor.Model.ResultData_Model;
import com.alsavia.myinstitutor.Model.TExamQuestResult;
import com.alsavia.myinstitutor.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import katex.hourglass.in.mathlib.MathView;

public class PracticeAdapter extends RecyclerView.Adapter {

    /**
     * Marker type for the adapter's owner; the selectOptionN methods cast it to OldExam after the
     * model and counters are updated, so any other implementation throws ClassCastException at
     * that point.
     */
    public interface PracticeHost {}

    public final PracticeHost host;
    /**
     * Passed by setQuestions to unanswered() as that method's userId argument.
     */
    public final int examId;
    // Questions = detail list (full data); unansweredQuestions = subset for filtered view
    public ArrayList<TExamQuestResult> questions;
    /**
     * Filled only by setShowAll with the same objects held in questions, so onBindViewHolder can
     * map a filtered row back with indexOf.
     */
    public final ArrayList<TExamQuestResult> unansweredQuestions;
    // resultData = one entry per question (status, selected answer, time taken)
    public final ArrayList<ResultData_Model> resultData;
    // Tracks elapsed seconds to find out how long each question took (ticks every 1 s via Timer)
    public final Timer timer;
    /**
     * Totals raised by the selectOptionN methods on each question's first answer: answeredCount
     * for every answer, correctCount only when the chosen text equals the answer.
     */
    public int answeredCount;
    public int correctCount;
    /**
     * Seconds since construction, the last setQuestions or the last answer; the Timer thread adds
     * one per tick and each answer copies it into time_taken before setting it back to 0.
     */
    public long elapsedSeconds;
    public boolean showAll = true; // true = show all questions, false = show unanswered only

    public PracticeAdapter(ArrayList<TExamQuestResult> questions, int examId, PracticeHost host) {
        this.questions = questions;
        this.unansweredQuestions = new ArrayList<>();
        this.examId = examId;
        this.host = host;
        this.answeredCount = 0;
        this.correctCount = 0;
        this.elapsedSeconds = 0;
        this.resultData = new ArrayList<>();
        this.timer = new Timer();
        // Fixed-rate schedule on the Timer's own thread: first tick after 1 ms, then one every
        // 1000 ms.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                elapsedSeconds++;
            }
        }, 1, 1000);
    }

    /**
     * Holds the views of one practice_item row, looked up once; each option has a row layout, a
     * RadioButton for HTML text, a MathView for LaTeX and an overlay TextView that receives its
     * own click listener.
     */
    public class PracticeViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout option1Layout, option2Layout, option3Layout, option4Layout;
        public TextView qNo, question, option4Overlay, option3Overlay, option2Overlay, option1Overlay;
        public RadioButton option1, option2, option3, option4;
        public MathView mathQuestion, mathOption1, mathOption2, mathOption3, mathOption4;
        public ImageView questionImage;

        public PracticeViewHolder(@NonNull View itemView) {
            super(itemView);
            qNo = itemView.findViewById(R.id.q_no);
            question = itemView.findViewById(R.id.question);
            option1 = itemView.findViewById(R.id.option1);
            option2 =itemView.findViewById(R.id.option2);
            option3 = itemView.findViewById(R.id.option3);
            option4 =itemView.findViewById(R.id.option4);
            mathQuestion = itemView.findViewById(R.id.mathQuestion);
            mathOption1 =itemView.findViewById(R.id.mathOption1);
            mathOption2 =itemView.findViewById(R.id.mathOption2);
            mathOption3 = itemView.findViewById(R.id.mathOption3);
            mathOption4 = itemView.findViewById(R.id.mathOption4);
            questionImage =itemView.findViewById(R.id.qnImage);
            option1Layout = itemView.findViewById(R.id.option1Lyt);
            option2Layout =itemView.findViewById(R.id.option2Lyt);
            option3Layout =itemView.findViewById(R.id.option3Lyt);
            option4Layout =itemView.findViewById(R.id.option4Lyt);
            option1Overlay =itemView.findViewById(R.id.mathOpt1Overlay);
            option2Overlay = itemView.findViewById(R.id.mathOpt2Overlay);
            option3Overlay = itemView.findViewById(R.id.mathOpt3Overlay);
            option4Overlay = itemView.findViewById(R.id.mathOpt4Overlay);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.practice_item, parent, false);
        return new PracticeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Bind positions index whichever list is counted here, so onBindViewHolder translates
        // filtered positions before touching questions or resultData.
        return showAll ? questions.size() : unansweredQuestions.size(); // if true show all questions
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,  int position) {

            // The cast holds because onCreateViewHolder only creates PracticeViewHolder rows.
            PracticeViewHolder viewHolder = (PracticeViewHolder) holder;
            if (!showAll) {
                // When filter is active, look up the REAL index in the full questions list
                // so resultData (which stays aligned with questions) gives correct status/answer
                TExamQuestResult target = unansweredQuestions.get(position);
                // Example: questions A, B, C with B answered gives unansweredQuestions [A, C];
                // position 1 is C, indexOf returns 2 and the row shows number 3. indexOf returns
                // the first equal element.
                position = questions.indexOf(target);
            }

            // Question number: always the original position
            viewHolder.qNo.setText(String.valueOf(position + 1));

            // From here on position indexes questions and resultData in either mode, and the
            // number shown above is that full-list index plus 1.
            TExamQuestResult question = questions.get(position);
            ResultData_Model model = resultData.get(position);

            //  Reset all options to black and uncheck every RadioButton
            viewHolder.option1.setTextColor(Color.parseColor("#000000"));
            viewHolder.option2.setTextColor(Color.parseColor("#000000"));
            viewHolder.option3.setTextColor(Color.parseColor("#000000"));
            viewHolder.option4.setTextColor(Color.parseColor("#000000"));
            viewHolder.mathOption1.setTextColor(Color.parseColor("#000000"));
            viewHolder.mathOption3.setTextColor(Color.parseColor("#000000"));
            viewHolder.mathOption2.setTextColor(Color.parseColor("#000000"));
            viewHolder.mathOption4.setTextColor(Color.parseColor("#000000"));

            // Rows are recycled, so the colours just reset and these checked states, left by
            // highlightSelected for an earlier question, must be cleared before this question's
            // state is applied.
            viewHolder.option1.setChecked(false);
            viewHolder.option2.setChecked(false);
            viewHolder.option3.setChecked(false);
            viewHolder.option4.setChecked(false);

            // Result mode: if the question was already answered, look up which option was
            // selected by comparing the saved answer text against option1..option4
            if (model.getQ_status() != 2) { // answered: determine which option was selected
                String savedAnswer = model.getSelected();
                Options opts = question.getOptions();
                // The first option whose text equals the saved answer wins, so duplicate option
                // texts map to the lower number; no match gives 0.
                int selectedOption = savedAnswer.equals(opts.getOption1()) ? 1
                        : savedAnswer.equals(opts.getOption2()) ? 2
                        : savedAnswer.equals(opts.getOption3()) ? 3
                        : savedAnswer.equals(opts.getOption4()) ? 4 : 0;
                // Makes the row's layouts and overlays unclickable and shows the saved choice in
                // green.
                highlightSelected(viewHolder, selectedOption);
            } else {
                // A recycled holder may still be locked by highlightSelected from an answered
                // question, so an unanswered row turns its option rows and radio buttons back on
                // here.
                viewHolder.option1Layout.setClickable(true);
                viewHolder.option2Layout.setClickable(true);
                viewHolder.option3Layout.setClickable(true);
                viewHolder.option4Layout.setClickable(true);
                viewHolder.option1.setEnabled(true);
                viewHolder.option2.setEnabled(true);
                viewHolder.option3.setEnabled(true);
                viewHolder.option4.setEnabled(true);
            }

            // Render question: MathView for LaTex formulas (formula_status == 1),
            // plain TextView with HTML for regular text (formula_status != 1)
            if (question.getFormula_status() == 1) {
                viewHolder.mathQuestion.setVisibility(View.VISIBLE);
                viewHolder.question.setVisibility(View.GONE);
                viewHolder.mathOption1.setVisibility(View.VISIBLE);
                viewHolder.mathOption2.setVisibility(View.VISIBLE);
                viewHolder.mathOption3.setVisibility(View.VISIBLE);
                viewHolder.mathOption4.setVisibility(View.VISIBLE);
                viewHolder.mathQuestion.setDisplayText(question.getQuestion());
                viewHolder.mathOption1.setDisplayText(question.getOptions().getOption1());
                viewHolder.mathOption2.setDisplayText(question.getOptions().getOption2());
                viewHolder.mathOption3.setDisplayText(question.getOptions().getOption3());
                viewHolder.mathOption4.setDisplayText(question.getOptions().getOption4());
                // Radio texts are emptied so each option's content appears only in its MathView,
                // not a second time beside the button.
                viewHolder.option1.setText("");
                viewHolder.option2.setText("");
                viewHolder.option3.setText("");
                viewHolder.option4.setText("");
            } else {
                // Plain-text mode hides every MathView and shows the question TextView and the
                // radio texts instead.
                viewHolder.mathQuestion.setVisibility(View.GONE);
                viewHolder.question.setVisibility(View.VISIBLE);
                viewHolder.mathOption1.setVisibility(View.GONE);
                viewHolder.mathOption2.setVisibility(View.GONE);
                viewHolder.mathOption3.setVisibility(View.GONE);
                viewHolder.mathOption4.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // API 24 and above use the flag-taking fromHtml with compact mode; older
                    // versions fall back to the single-argument form.
                    viewHolder.question.setText(Html.fromHtml(question.getQuestion(), Html.FROM_HTML_MODE_COMPACT));
                    viewHolder.option1.setText(Html.fromHtml(question.getOptions().getOption1(), Html.FROM_HTML_MODE_COMPACT));
                    viewHolder.option2.setText(Html.fromHtml(question.getOptions().getOption2(), Html.FROM_HTML_MODE_COMPACT));
                    viewHolder.option4.setText(Html.fromHtml(question.getOptions().getOption4(), Html.FROM_HTML_MODE_COMPACT));
                    viewHolder.option3.setText(Html.fromHtml(question.getOptions().getOption3(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    viewHolder.question.setText(Html.fromHtml(question.getQuestion()));
                    viewHolder.option1.setText(Html.fromHtml(question.getOptions().getOption1()));
                    viewHolder.option2.setText(Html.fromHtml(question.getOptions().getOption2()));
                    viewHolder.option3.setText(Html.fromHtml(question.getOptions().getOption3()));
                    viewHolder.option4.setText(Html.fromHtml(question.getOptions().getOption4()));
                }
            }

            // Load image question if it exists (not all questions have an image)
            if (question.getImage() != null && question.getImage().length() > 0) {
                viewHolder.questionImage.setVisibility(View.VISIBLE);
                // The stored image name is appended to the question upload folder to form the full
                // address.
                String imagePath = "https://portal.example/my/uploads/question/" + question.getImage();
                // Picasso loads the image asynchronously into the ImageView; the null callback
                // means load errors are not reported here.
                Picasso.get().load(imagePath).into(viewHolder.questionImage, null);
            } else viewHolder.questionImage.setVisibility(View.GONE);

            // Wire option selection: only when question is unanswered (q_status == 2)
            // Two listeners per option: the option layout and its math overlay
            if (model.getQ_status() == 2) {
                // Each listener keeps the question, holder and model of this bind, so a tap scores
                // exactly the question shown at bind time.
                viewHolder.option1Layout.setOnClickListener(new Option1ClickListener(this, question, viewHolder, model));
                viewHolder.option1Overlay.setOnClickListener(new Option1OverlayClickListener(this, question, viewHolder, model));
                viewHolder.option2Layout.setOnClickListener(new Option2ClickListener(this, question, viewHolder, model));
                viewHolder.option2Overlay.setOnClickListener(new ResultClickOne(this, question, viewHolder, model));
                viewHolder.option3Layout.setOnClickListener(new ResultClickTwo(this, question, viewHolder, model));
                viewHolder.option3Overlay.setOnClickListener(new ResultClickThree(this, question, viewHolder, model));
                viewHolder.option4Layout.setOnClickListener(new ResultClickFour(this, question, viewHolder, model));
                viewHolder.option4Overlay.setOnClickListener(new ResultClickFive(this, question, viewHolder, model));
            }
    }

    /**
     * Shows the exam's questions, each starting as unanswered (status 2) in resultData.
     */
    public void setQuestions(ArrayList<TExamQuestResult> questions, String examNewId) {
        this.questions = questions;
        // Restarts the answer clock so the first answer's time counts from when the questions were
        // loaded.
        elapsedSeconds = 0;
        // Rebuilt in the same order as questions, so both lists share indexes.
        resultData.clear();
        for (TExamQuestResult q : questions) {
            resultData.add(unanswered(q, examId, examNewId));
        }
        // Redraws every row against the new lists.
        notifyDataSetChanged();
    }

    /**
     * The result entry of a question not yet answered (status 2) in an online exam.
     */
    public static ResultData_Model unanswered(TExamQuestResult q, int userId, String examId) {
        // Apart from the status 2 named above, every question-specific value, from its id to its
        // four option texts and answer, is read from q, so q and its Options must be non-null.
        return new ResultData_Model(q.getQuestion_id(), q.getSub_id(), q.getTop_parent(), 0L, 2, "null", null, 1, q.getQ_type(), userId, examId, q.getQuestion(), q.getDescription(), q.getOptions().getOption1(), q.getOptions().getOption2(), q.getOptions().getOption3(), q.getOptions().getOption4(), q.getAnswer());
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
        // The filtered list is emptied on every call, so switching back to show all leaves it
        // empty.
        unansweredQuestions.clear();
        if (!showAll) {
            for (int i = 0; i < questions.size(); i++) {
                // A snapshot: only questions still unanswered now are kept, and answering one
                // later leaves it in the list until setShowAll runs again.
                if (resultData.get(i).getQ_status() == 2) {
                    unansweredQuestions.add(questions.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    // Makes all option layouts and overlays unclickable, disables the other radio buttons
    // and highlights the chosen one with a checked state and green text.
    public final void highlightSelected(PracticeViewHolder holder, int checkedOption) {
        holder.option1Layout.setClickable(false);
        holder.option2Layout.setClickable(false);
        holder.option3Layout.setClickable(false);
        holder.option4Layout.setClickable(false);
        holder.option1Overlay.setClickable(false);
        holder.option2Overlay.setClickable(false);
        holder.option3Overlay.setClickable(false);
        holder.option4Overlay.setClickable(false);
        // Values outside 1 to 4, such as the 0 from an unmatched saved answer, match no case: the
        // row stays locked but nothing is checked or coloured.
        switch (checkedOption) {
            case 1:
                holder.option1.setTextColor(Color.parseColor("#0dab51"));
                holder.mathOption1.setTextColor(Color.parseColor("#0dab51"));
                holder.option1.setChecked(true);
                holder.option1.setEnabled(true);
                holder.option2.setEnabled(false);
                holder.option3.setEnabled(false);
                holder.option4.setEnabled(false);
                break;
            case 2:
                holder.option2.setTextColor(Color.parseColor("#0dab51"));
                holder.mathOption2.setTextColor(Color.parseColor("#0dab51"));
                holder.option2.setChecked(true);
                holder.option2.setEnabled(true);
                holder.option4.setEnabled(false);
                holder.option3.setEnabled(false);
                holder.option1.setEnabled(false);
                break;
            case 3:
                holder.option3.setTextColor(Color.parseColor("#0dab51"));
                holder.mathOption3.setTextColor(Color.parseColor("#0dab51"));
                holder.option3.setChecked(true);
                holder.option3.setEnabled(true);
                holder.option2.setEnabled(false);
                holder.option4.setEnabled(false);
                holder.option1.setEnabled(false);
                break;
            case 4:
                holder.option4.setTextColor(Color.parseColor("#0dab51"));
                holder.mathOption4.setTextColor(Color.parseColor("#0dab51"));
                holder.option4.setChecked(true);
                holder.option4.setEnabled(true);
                holder.option2.setEnabled(false);
                holder.option3.setEnabled(false);
                holder.option1.setEnabled(false);
                break;
        }
    }

    /**
     * Scores a choice of the first option. Only a status 2 entry is changed: the option is
     * highlighted and its text stored as the selected answer, compared with the correct answer,
     * counted and timed, and then the host's count text is refreshed.
     */
    public static void selectOption1(PracticeAdapter adapter, TExamQuestResult question, PracticeViewHolder holder, ResultData_Model model) {
        PracticeAdapter adapter1 = adapter;
        // The guard makes every later tap on an already scored question a no-op, so the counters
        // rise once per question.
        if (model.getQ_status() == 2) {
            String optVal = question.getOptions().getOption1();
            adapter1.highlightSelected(holder, 1);
            model.setSelected(optVal);
            // Exact, case-sensitive String.equals; the option text must be non-null. A correct
            // match sets status 1 and raises both counters, a miss sets status 0 and raises only
            // answeredCount.
            if (optVal.equals(question.getAnswer())) {
                adapter1.correctCount++;
                adapter1.answeredCount++;
                model.setQ_status(1); // correct
            } else {
                adapter1.answeredCount++;
                model.setQ_status(0); // wrong
            }
            // Example: a tap 42 ticks after the previous answer stores 42 as time_taken, and the
            // clock restarts from 0 for the next question.
            model.setTime_taken(adapter1.elapsedSeconds);
            adapter1.elapsedSeconds = 0;
            ((OldExam) adapter1.host).updateCountText();
        }
    }

    /**
     * Same steps as selectOption1, applied to the second option's text.
     */
    public static void selectOption2(PracticeAdapter adapter, TExamQuestResult question, PracticeViewHolder holder, ResultData_Model model) {
        PracticeAdapter adapter2 = adapter;
        if (model.getQ_status() == 2) {
            String optVal = question.getOptions().getOption2();
            adapter2.highlightSelected(holder, 2);
            model.setSelected(optVal);
            if (optVal.equals(question.getAnswer())) {
                adapter2.correctCount++; adapter2.answeredCount++; model.setQ_status(1);
            } else { adapter2.answeredCount++; model.setQ_status(0); }
            model.setTime_taken(adapter2.elapsedSeconds); adapter2.elapsedSeconds = 0;
            ((OldExam) adapter2.host).updateCountText();
        }
    }

    /**
     * Same steps as selectOption1, applied to the third option's text.
     */
    public static void selectOption3(PracticeAdapter adapter, TExamQuestResult question, PracticeViewHolder holder, ResultData_Model model) {
        PracticeAdapter adapter3 = adapter;
        if (model.getQ_status() == 2) {
            String optVal = question.getOptions().getOption3();
            adapter3.highlightSelected(holder, 3);
            model.setSelected(optVal);
            if (optVal.equals(question.getAnswer())) {
                adapter3.correctCount++; adapter3.answeredCount++; model.setQ_status(1);
            } else { adapter3.answeredCount++; model.setQ_status(0); }
            model.setTime_taken(adapter3.elapsedSeconds); adapter3.elapsedSeconds = 0;
            ((OldExam) adapter3.host).updateCountText();
        }
    }

    /**
     * Same steps as selectOption1, applied to the fourth option's text.
     */
    public static void selectOption4(PracticeAdapter adapter, TExamQuestResult question, PracticeViewHolder holder, ResultData_Model model) {
        PracticeAdapter adapter4 = adapter;
        if (model.getQ_status() == 2) {
            String optVal = question.getOptions().getOption4();
            adapter4.highlightSelected(holder, 4);
            model.setSelected(optVal);
            if (optVal.equals(question.getAnswer())) {
                adapter4.correctCount++; adapter4.answeredCount++; model.setQ_status(1);
            } else { adapter4.answeredCount++; model.setQ_status(0); }
            model.setTime_taken(adapter4.elapsedSeconds); adapter4.elapsedSeconds = 0;
            ((OldExam) adapter4.host).updateCountText();
        }
    }
}
