/*
 * Runs a practice session in a RecyclerView: each row shows one PracticeResult with four options,
 * and the parallel userAnswers list holds the learner's answer model at the same index. A q_status
 * of 2 marks an open question. Tapping an option runs a static selectOptionN method, which
 * highlights the choice and stores it. It sets the status to 1 when the choice matches the answer
 * and to 0 otherwise, updates the counters and notifies the screen through the callback. A Timer
 * started in the constructor counts seconds into elapsedTime, which each recorded answer stores
 * and resets. setShowAll can narrow the list to open questions, and onBindViewHolder then maps
 * filtered positions back to the full list.
 */
package app.practice.summary;

import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Home.Practice.Practice_2;
import com.alsavia.myinstitutor.Model.Options;
import com.alsavia.myinstitutor.Model.PracticeResult;
import com.alsavia.myinstitutor.Model.ResultData_Model;
import com.alsavia.myinstitutor.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import util.ViewHelper;
import katex.hourglass.in.mathlib.MathView;

public class PracticeAdapter extends RecyclerView.Adapter{
    /**
     * Code chosen in the constructor from the showResult, isPq and questionType arguments; the
     * branch there shows which combination gives which value.
     */
    public int resultType;
    public int initialIndex;
    /**
     * Must hold one entry per item in results, at the same index, because binding and setShowAll
     * read userAnswers.get(i) for question indexes; the constructor starts it empty, so it has to
     * be filled before rows are bound.
     */
    public ArrayList<ResultData_Model> userAnswers;
    /**
     * results is the full list and fixes question numbers; filteredResults holds only the open
     * questions while showAll is false and is rebuilt by setShowAll.
     */
    public ArrayList<PracticeResult> results, filteredResults;
    public PracticeCallback listener;
    /**
     * answeredCount rises by one for every answer recorded through selectOptionN, whether it
     * matches or not; correctCount rises only when the chosen text equals the answer.
     */
    public int answeredCount;
    /**
     * Seconds since the last recorded answer; the timer thread increments it, and selectOptionN
     * reads it and resets it to 0.
     */
    public long elapsedTime;
    public int correctCount;
    public Timer timer;
    /**
     * Starts true, so the full list is shown until setShowAll(false) is called.
     */
    public boolean showAll = true;

    public PracticeAdapter(ArrayList<PracticeResult> list, int initialIndex, PracticeCallback callback, boolean showResult, boolean isPq, String questionType) {
        results = list;
        filteredResults = new ArrayList<>();
        this.initialIndex = initialIndex;
        listener = callback;
        answeredCount = 0;
        correctCount = 0;
        elapsedTime = 0;
        userAnswers = new ArrayList<>();
        // The timer starts as soon as the adapter is built, with its first tick after 1 ms and
        // then one every 1000 ms, so time before the first answer counts toward whichever question
        // is answered first.
        timer = new Timer();
        // counts the seconds spent on the current question
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                elapsedTime++;
            }
        },1,1000);
        // showResult takes precedence: with showResult true the value is 11 even when isPq is
        // true. Only when showResult is false do the others matter, and questionType is read only
        // when isPq is true ("ldc" gives 13, anything else 14), so it may be null when isPq is
        // false.
        if (showResult) {
            resultType = 11;
        } else {
            if (isPq) {
                if (questionType.equals("ldc")) {
                    resultType = 13;
                } else {
                    resultType = 14;
                }
            } else {
                resultType = 4;
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewHelper.inflate(parent, R.layout.practice_item, parent, false);
        return new PracticeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PracticeViewHolder viewHolder = (PracticeViewHolder) holder;
        // With the filter on, position indexes filteredResults, so it is replaced by that
        // question's index in results. For example, filteredResults [q2, q5] at position 1 gives
        // index 4, and the row is numbered 5, as in the full list.
        if(!showAll) {
            PracticeResult practiceResult = filteredResults.get(position);
            position = results.indexOf(practiceResult);
        }
        viewHolder.questionNumber.setText(String.valueOf(position + 1));
        final PracticeResult result = results.get(position);
        // Reads the answer model at the full-list index, the same index used for results.
        final ResultData_Model userAnswer = userAnswers.get(position);

        // Colours and checked states are reset first because a recycled holder may still show the
        // previous question's chosen option.
        viewHolder.option1Radio.setTextColor(Color.parseColor("#000000"));
        viewHolder.option2Radio.setTextColor(Color.parseColor("#000000"));
        viewHolder.option3Radio.setTextColor(Color.parseColor("#000000"));
        viewHolder.option4Radio.setTextColor(Color.parseColor("#000000"));

        viewHolder.mathOption1.setTextColor(Color.parseColor("#000000"));
        viewHolder.mathOption3.setTextColor(Color.parseColor("#000000"));
        viewHolder.mathOption2.setTextColor(Color.parseColor("#000000"));
        viewHolder.mathOption4.setTextColor(Color.parseColor("#000000"));

        viewHolder.option1Radio.setChecked(false);
        viewHolder.option2Radio.setChecked(false);
        viewHolder.option3Radio.setChecked(false);
        viewHolder.option4Radio.setChecked(false);
        // Any status other than 2 means the question was answered, so the stored selected text is
        // matched against the four option texts to find which radio to mark; selected must
        // therefore be non-null here.
        if(userAnswer.getQ_status() != 2) {
            String selected = userAnswer.getSelected();
            Options options = result.getOptions();
            // If the stored text matches none of the options, option stays 0, no switch case in
            // showCorrectOption runs, and only the row's clickability is turned off.
            int option = 0;
            if (selected.equals(options.getOption1())) {
                option = 1;
            } else if (selected.equals(options.getOption2())) {
                option = 2;
            } else if (selected.equals(options.getOption3())) {
                option = 3;
            } else if (selected.equals(options.getOption4())) {
                option = 4;
            }
            showCorrectOption(viewHolder, option);
        }
        else {
            // Open questions get every layout, overlay and radio re-enabled, undoing the locking a
            // recycled holder may carry from an answered question.
            viewHolder.option1Layout.setClickable(true);
            viewHolder.option2Layout.setClickable(true);
            viewHolder.option3Layout.setClickable(true);
            viewHolder.option4Layout.setClickable(true);
            viewHolder.option1Overlay.setClickable(true);
            viewHolder.option2Overlay.setClickable(true);
            viewHolder.option3Overlay.setClickable(true);
            viewHolder.option4Overlay.setClickable(true);
            viewHolder.option1Radio.setEnabled(true);
            viewHolder.option2Radio.setEnabled(true);
            viewHolder.option3Radio.setEnabled(true);
            viewHolder.option4Radio.setEnabled(true);
        }
        // formula_status 1 draws the question and options in MathViews and blanks the radio labels
        // so option text is not shown twice; any other value puts HTML-parsed text in the question
        // TextView and radio labels.
        if (result.getFormula_status() == 1) {
            viewHolder.mathQuestion.setVisibility(View.VISIBLE);
            viewHolder.questionText.setVisibility(View.GONE);
            viewHolder.mathOption1.setVisibility(View.VISIBLE);
            viewHolder.mathOption2.setVisibility(View.VISIBLE);
            viewHolder.mathOption3.setVisibility(View.VISIBLE);
            viewHolder.mathOption4.setVisibility(View.VISIBLE);
            viewHolder.mathQuestion.setDisplayText(result.getQuestion());
            viewHolder.mathOption1.setDisplayText(result.getOptions().getOption1());
            viewHolder.mathOption2.setDisplayText(result.getOptions().getOption2());
            viewHolder.mathOption3.setDisplayText(result.getOptions().getOption3());
            viewHolder.mathOption4.setDisplayText(result.getOptions().getOption4());
            viewHolder.option1Radio.setText("");
            viewHolder.option2Radio.setText("");
            viewHolder.option3Radio.setText("");
            viewHolder.option4Radio.setText("");
        } else {
            viewHolder.mathQuestion.setVisibility(View.GONE);
            viewHolder.questionText.setVisibility(View.VISIBLE);
            viewHolder.mathOption1.setVisibility(View.GONE);
            viewHolder.mathOption2.setVisibility(View.GONE);
            viewHolder.mathOption3.setVisibility(View.GONE);
            viewHolder.mathOption4.setVisibility(View.GONE);
            // The two-argument Html.fromHtml exists from Android N (API 24); earlier releases use
            // the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                viewHolder.questionText.setText(Html.fromHtml(result.getQuestion(), Html.FROM_HTML_MODE_COMPACT));
                viewHolder.option1Radio.setText(Html.fromHtml(result.getOptions().getOption1(),Html.FROM_HTML_MODE_COMPACT));
                viewHolder.option2Radio.setText(Html.fromHtml(result.getOptions().getOption2(),Html.FROM_HTML_MODE_COMPACT));
                viewHolder.option4Radio.setText(Html.fromHtml(result.getOptions().getOption4(),Html.FROM_HTML_MODE_COMPACT));
                viewHolder.option3Radio.setText(Html.fromHtml(result.getOptions().getOption3(),Html.FROM_HTML_MODE_COMPACT));

            } else {
                viewHolder.questionText.setText(Html.fromHtml(result.getQuestion()));
                viewHolder.option1Radio.setText(Html.fromHtml(result.getOptions().getOption1()));
                viewHolder.option2Radio.setText(Html.fromHtml(result.getOptions().getOption2()));
                viewHolder.option3Radio.setText(Html.fromHtml(result.getOptions().getOption3()));
                viewHolder.option4Radio.setText(Html.fromHtml(result.getOptions().getOption4()));
            }
        }
        // A null or empty image name hides the image view; otherwise the name is appended to a
        // fixed upload path and loaded with Picasso.
        if (result.getImage() != null && result.getImage().length() > 0) {
            viewHolder.questionImage.setVisibility(View.VISIBLE);
            Picasso.get().load(ViewHelper.newBuilder("https://learning.example/my/uploads/question/")
                    .append(result.getImage()).toString())
                    .into(viewHolder.questionImage, null);
        } else {
            viewHolder.questionImage.setVisibility(View.GONE);
        }
        // Click listeners are attached only to open questions; answered rows are locked instead by
        // showCorrectOption, which set their layouts and overlays non-clickable.
        if(userAnswers.get(position).getQ_status() == 2) {
            // Each listener is built with this row's question, holder and answer model.
            // option1Layout goes through OptionClickListener to selectOption1, and each other
            // layout and overlay gets its own listener class with the same four arguments.
            viewHolder.option1Layout.setOnClickListener(new OptionClickListener(this, result, viewHolder, userAnswer));
            viewHolder.option1Overlay.setOnClickListener(new ResultPrimaryClick(this, result, viewHolder, userAnswer));
            viewHolder.option2Layout.setOnClickListener(new ResultSecondaryClick(this, result, viewHolder, userAnswer));
            viewHolder.option2Overlay.setOnClickListener(new ResultTertiaryClick(this, result, viewHolder, userAnswer));
            viewHolder.option3Layout.setOnClickListener(new ResultQuaternaryClick(this, result, viewHolder, userAnswer));
            viewHolder.option3Overlay.setOnClickListener(new ResultQuinaryClick(this, result, viewHolder, userAnswer));
            viewHolder.option4Layout.setOnClickListener(new ResultSenaryClick(this, result, viewHolder, userAnswer));
            viewHolder.option4Overlay.setOnClickListener(new ResultSeptenaryClick(this, result, viewHolder, userAnswer));
        }
    }

    @Override
    public int getItemCount() {
        // Row count follows the active list: all questions, or only the open ones while showAll is
        // false.
        return showAll ? results.size() : filteredResults.size();
    }

    /**
     * Holds a row's views; each option has a radio button, an enclosing layout, a MathView and an
     * overlay TextView, and binding chooses between the radio label and the MathView for the
     * option text.
     */
    public class PracticeViewHolder extends RecyclerView.ViewHolder {
        public TextView questionNumber;
        public TextView questionText;
        public RadioButton option1Radio;
        public RadioButton option2Radio;
        public RadioButton option3Radio;
        public RadioButton option4Radio;
        public MathView mathQuestion;
        public ImageView questionImage;
        public LinearLayout option1Layout;
        public LinearLayout option2Layout;
        public LinearLayout option3Layout;
        public LinearLayout option4Layout;
        public MathView mathOption1;
        public MathView mathOption2;
        public MathView mathOption3;
        public MathView mathOption4;
        public TextView option4Overlay;
        public TextView option3Overlay;
        public TextView option2Overlay;
        public TextView option1Overlay;

        public PracticeViewHolder(View itemView) {
            super(itemView);
            questionNumber = (TextView) itemView.findViewById(R.id.q_no);
            questionText = (TextView) itemView.findViewById(R.id.question);
            option1Radio = (RadioButton) itemView.findViewById(R.id.option1);
            option2Radio = (RadioButton) itemView.findViewById(R.id.option2);
            option3Radio = (RadioButton) itemView.findViewById(R.id.option3);
            option4Radio = (RadioButton) itemView.findViewById(R.id.option4);
            mathQuestion = (MathView) itemView.findViewById(R.id.mathQuestion);
            questionImage = (ImageView) itemView.findViewById(R.id.qnImage);
            option1Layout = (LinearLayout) itemView.findViewById(R.id.option1Lyt);
            option2Layout = (LinearLayout) itemView.findViewById(R.id.option2Lyt);
            option3Layout = (LinearLayout) itemView.findViewById(R.id.option3Lyt);
            option4Layout = (LinearLayout) itemView.findViewById(R.id.option4Lyt);
            mathOption1 = (MathView) itemView.findViewById(R.id.mathOption1);
            mathOption2 = (MathView) itemView.findViewById(R.id.mathOption2);
            mathOption3 = (MathView) itemView.findViewById(R.id.mathOption3);
            mathOption4 = (MathView) itemView.findViewById(R.id.mathOption4);
            option4Overlay = (TextView) itemView.findViewById(R.id.mathOpt4Overlay);
            option3Overlay = (TextView) itemView.findViewById(R.id.mathOpt3Overlay);
            option2Overlay = (TextView) itemView.findViewById(R.id.mathOpt2Overlay);
            option1Overlay = (TextView) itemView.findViewById(R.id.mathOpt1Overlay);
        }
    }

    /**
     * Rebuilds the filter and redraws all rows. Passing false keeps, in original order, every
     * question whose status is still 2; passing true only empties the filter, since the full list
     * is then used. For example, statuses [1, 2, 0, 2] give a filter of the second and fourth
     * questions and an item count of 2.
     */
    public void setShowAll(boolean showAll)
    {
        this.showAll = showAll;
        filteredResults.clear();
        if(!showAll)
        {
            // The loop reads userAnswers at the same index as results, so userAnswers must be at
            // least as long as results.
            for(int i=0;i<results.size();i++)
            {
                if(userAnswers.get(i).getQ_status()==2)
                {
                    filteredResults.add(results.get(i));
                }
            }
        }

        // A full data-set change is signalled because both the item count and every position may
        // change.
        notifyDataSetChanged();
    }
    /**
     * Locks a row after an answer: every option layout and overlay stops taking clicks. For option
     * 1 to 4, that option's radio and MathView are recoloured, checked and left enabled, while the
     * other three radios are disabled. The option marked is the one passed in, which selectOptionN
     * sets to the learner's choice whether or not it matches the answer.
     */
    public final void showCorrectOption(final PracticeViewHolder holder, int option) {
        holder.option1Layout.setClickable(false);
        holder.option2Layout.setClickable(false);
        holder.option3Layout.setClickable(false);
        holder.option4Layout.setClickable(false);
        holder.option1Overlay.setClickable(false);
        holder.option2Overlay.setClickable(false);
        holder.option3Overlay.setClickable(false);
        holder.option4Overlay.setClickable(false);
        switch (option) {
            case 1: {
                holder.option1Radio.setTextColor(Color.parseColor("#0dab51"));
                holder.mathOption1.setTextColor(Color.parseColor("#0dab51"));
                holder.option1Radio.setChecked(true);
                holder.option1Radio.setEnabled(true);
                holder.option2Radio.setEnabled(false);
                holder.option3Radio.setEnabled(false);
                holder.option4Radio.setEnabled(false);
                break;
            }
            case 2: {
                holder.option2Radio.setTextColor(Color.parseColor("#0dab51"));
                holder.mathOption2.setTextColor(Color.parseColor("#0dab51"));
                holder.option2Radio.setChecked(true);
                holder.option2Radio.setEnabled(true);
                holder.option4Radio.setEnabled(false);
                holder.option3Radio.setEnabled(false);
                holder.option1Radio.setEnabled(false);
                break;
            }
            case 3: {
                holder.option3Radio.setTextColor(Color.parseColor("#0dab51"));
                holder.mathOption3.setTextColor(Color.parseColor("#0dab51"));
                holder.option3Radio.setChecked(true);
                holder.option3Radio.setEnabled(true);
                holder.option2Radio.setEnabled(false);
                holder.option4Radio.setEnabled(false);
                holder.option1Radio.setEnabled(false);
                break;
            }
            case 4: {
                holder.option4Radio.setTextColor(Color.parseColor("#0dab51"));
                holder.mathOption4.setTextColor(Color.parseColor("#0dab51"));
                holder.option4Radio.setChecked(true);
                holder.option4Radio.setEnabled(true);
                holder.option2Radio.setEnabled(false);
                holder.option3Radio.setEnabled(false);
                holder.option1Radio.setEnabled(false);
                break;
            }
        }
    }

    /**
     * Implemented by the screen that hosts the list; updateCountText is called after each recorded
     * answer so displayed counts can be refreshed.
     */
    public interface PracticeCallback {
        void updateCountText();
    }

    /**
     * Records the first option as the answer for one question, but only while q_status is 2, so a
     * second tap on an answered question does nothing. The choice is highlighted, stored as the
     * selected text and compared with the answer by exact string equality. The status becomes 1 on
     * a match and 0 otherwise.
     */
    public static void selectOption1(PracticeAdapter adapter, PracticeResult result, PracticeViewHolder viewHolder, ResultData_Model userAnswer) {
        String option1 = null;
        if(userAnswer.getQ_status()==2) {
            Options options = result.getOptions();
            option1 = options.getOption1();
            adapter.showCorrectOption(viewHolder, 1);
            userAnswer.setSelected(option1);
            // The comparison is exact, so "Paris" against an answer of "paris" counts as wrong.
            if (option1.equals(result.getAnswer())) {
                adapter.correctCount++;
                adapter.answeredCount++;
                userAnswer.setQ_status(1);

            } else {
                adapter.answeredCount++;
                userAnswer.setQ_status(0);
            }
            // Stores the seconds counted since the previous answer and restarts the count, so
            // elapsedTime 12 stores 12 and the next question starts from 0. The listener is then
            // cast to Practice_2 before the count refresh, so it must be that type.
            userAnswer.setTime_taken(adapter.elapsedTime);
            adapter.elapsedTime = 0;

            ((Practice_2) adapter.listener).updateCountText();
        }
    }

    /**
     * Same steps as selectOption1, applied to the second option; it marks option 2 in the row.
     */
    public static void selectOption2(PracticeAdapter adapter, PracticeResult result, PracticeViewHolder viewHolder, ResultData_Model userAnswer) {
        String option2 = null;
        if(userAnswer.getQ_status()==2) {
        Options options = result.getOptions();
            option2 = options.getOption2();
            adapter.showCorrectOption(viewHolder, 2);
            userAnswer.setSelected(option2);
            if (option2.equals(result.getAnswer())) {
                adapter.correctCount++;
                adapter.answeredCount++;
                userAnswer.setQ_status(1);
            } else {
            adapter.answeredCount++;
                userAnswer.setQ_status(0);
        }
            userAnswer.setTime_taken(adapter.elapsedTime);
            adapter.elapsedTime = 0;

            ((Practice_2) adapter.listener).updateCountText();
        }
    }

    /**
     * Same steps as selectOption1, applied to the third option; it marks option 3 in the row.
     */
    public static void selectOption3(PracticeAdapter adapter, PracticeResult result, PracticeViewHolder viewHolder, ResultData_Model userAnswer) {
        String option3 = null;
        if(userAnswer.getQ_status()==2) {
        Options options = result.getOptions();
            option3 = options.getOption3();
            adapter.showCorrectOption(viewHolder, 3);
            userAnswer.setSelected(option3);
            if (option3.equals(result.getAnswer())) {
                adapter.correctCount++;
                adapter.answeredCount++;
                userAnswer.setQ_status(1);

            } else {
            adapter.answeredCount++;
                userAnswer.setQ_status(0);
        }
            userAnswer.setTime_taken(adapter.elapsedTime);
            adapter.elapsedTime = 0;

            ((Practice_2) adapter.listener).updateCountText();
        }
    }

    /**
     * Same steps as selectOption1, applied to the fourth option; it marks option 4 in the row.
     */
    public static void selectOption4(PracticeAdapter adapter, PracticeResult result, PracticeViewHolder viewHolder, ResultData_Model userAnswer) {
        String option4 = null;
        if(userAnswer.getQ_status()==2) {
        Options options = result.getOptions();
            option4 = options.getOption4();
            adapter.showCorrectOption(viewHolder, 4);
            userAnswer.setSelected(option4);
            if (option4.equals(result.getAnswer())) {
                adapter.correctCount++;
                adapter.answeredCount++;
                userAnswer.setQ_status(1);
            } else {
            adapter.answeredCount++;
                userAnswer.setQ_status(0);
        }
            userAnswer.setTime_taken(adapter.elapsedTime);
            adapter.elapsedTime = 0;

            ((Practice_2) adapter.listener).updateCountText();
        }
    }
}
