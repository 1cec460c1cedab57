/*
 * Presents multiple-choice questions in a RecyclerView and scores each answer as it is chosen.
 * results runs parallel to questions by index and is filled by setQuestionData, which must run
 * before any row binds, because binding reads results at the same index as questions. A Timer
 * counts seconds since the last answer; each answer stores that count as the question's time taken
 * and resets it. Choosing an option locks the row, updates the answered and correct counts, and
 * calls updateCountLabel on the listener cast to SyneFenPage. setShowAll can narrow the list to
 * unanswered questions, and binding maps filtered positions back to full-list indexes.
 */
package app.exam.list;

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

import androidx.recyclerview.widget.RecyclerView;

import app.exam.oldexam.PracticeAdapter;

import com.alsavia.myinstitutor.Home.SyneFen.SyneFenPage;
import com.alsavia.myinstitutor.Model.Options;
import com.alsavia.myinstitutor.Model.ResultData_Model;
import com.alsavia.myinstitutor.Model.TExamQuestResult;
import com.alsavia.myinstitutor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import katex.hourglass.in.mathlib.MathView;

public class PracticeQuestionAdapter extends RecyclerView.Adapter {


    /**
     * Full question list; question i is scored in results at index i, so the two lists must keep
     * the same order and size.
     */
    public ArrayList<TExamQuestResult> questions;
    /**
     * Each answer casts this to SyneFenPage to refresh its label, so any other implementation
     * passed in fails with ClassCastException on the first answer.
     */
    public PracticeAdapterListener listener;


    public boolean reviewMode;


    /**
     * Passed to PracticeAdapter.unanswered when setQuestionData builds each question's result.
     */
    public int startPosition;


    /**
     * Incremented on the Timer's thread once a second and set to 0 on every answer, so it holds
     * the seconds since the last answer, or since setQuestionData or construction.
     */
    public long elapsedSeconds;

    public Timer timer;
    public int correctCount;


    /**
     * When true, adapter positions index questions directly; when false, they index
     * unansweredQuestions and are mapped back in onBindViewHolder.
     */
    public boolean showAll = true;

    /**
     * Snapshot built by setShowAll(false); answering a question later does not remove it until
     * setShowAll runs again.
     */
    public ArrayList<TExamQuestResult> unansweredQuestions;

    /**
     * Shows the exam's questions, each starting as unanswered in results.
     */
    public void setQuestionData(List<TExamQuestResult> questions, int examId) {
        // Copies the caller's list, so later changes to that list do not change the rows shown.
        this.questions = new ArrayList<>(questions);
        // Elapsed time and both counts restart at zero so a newly loaded exam is scored from
        // scratch.
        elapsedSeconds = 0;
        results.clear();
        answeredCount = 0;
        correctCount = 0;
        for (TExamQuestResult q : questions) {
            // One result per question, added in the same order, so result i belongs to question i.
            results.add(PracticeAdapter.unanswered(q, startPosition, String.valueOf(examId)));
        }
        notifyDataSetChanged();
    }

    public int getAnswerCount() {
        return answeredCount;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    /**
     * Returns the live list that answers keep updating, not a copy.
     */
    public ArrayList<ResultData_Model> getResults() {
        return results;
    }

    public ArrayList<ResultData_Model> results;


    /**
     * Only ever increases: each result can be answered once, since every answer path first checks
     * that q_status is 2.
     */
    public int answeredCount;


    /**
     * results starts empty here, so setQuestionData must be called before binding, or
     * results.get(position) fails.
     */
    public PracticeQuestionAdapter(ArrayList<TExamQuestResult> questions,int startPosition, PracticeAdapterListener listener,boolean reviewMode) {
        this.questions = questions;
        this.unansweredQuestions = new ArrayList<>();

        this.startPosition = startPosition;
        this.listener = listener;

        answeredCount = 0;
        correctCount = 0;
        elapsedSeconds = 0;

        results=new ArrayList<>();

        // The task runs on the Timer's own background thread, not the UI thread.
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                elapsedSeconds++;
            }
        };

        // First tick after 1 ms, then every 1000 ms, so elapsedSeconds advances once per second.
        timer.scheduleAtFixedRate(task, 1, 1000);

        this.reviewMode = reviewMode;
    }

    // answers an unanswered question with option 1
    public static void selectOption1(PracticeQuestionAdapter adapter, TExamQuestResult question, PracticeViewHolder holder, ResultData_Model result) {
        // Status 2 marks an unanswered result, 1 a correct answer and 0 a wrong one; the guard
        // makes a repeat call a no-op, so counts cannot rise twice for one question.
        if (result.getQ_status() == 2) {
            // The option text itself is stored as the selection, which is how onBindViewHolder
            // later finds which option to re-highlight.
            String answer = question.getOptions().getOption1();
            adapter.highlightChosenOption(holder, 1);
            result.setSelected(answer);
            if (answer.equals(question.getAnswer())) {
                // Example: with 3 answered and 2 correct, a correct choice gives 4 answered and 3
                // correct; a wrong choice gives 4 answered and 2 correct.
                adapter.correctCount++;
                adapter.answeredCount++;
                result.setQ_status(1);
            } else {
                adapter.answeredCount++;
                result.setQ_status(0);
            }
            // Example: a choice made when elapsedSeconds is 42 stores 42 as time taken and resets
            // the counter, so the next question is timed from this answer.
            result.setTime_taken(adapter.elapsedSeconds);
            adapter.elapsedSeconds = 0;
            ((SyneFenPage) adapter.listener).updateCountLabel();
        }
    }

    // answers an unanswered question with option 2
    public static void selectOption2(PracticeQuestionAdapter adapter, TExamQuestResult question, PracticeViewHolder holder, ResultData_Model result) {
        // Same steps as selectOption1, but using option 2's text and highlight.
        if (result.getQ_status() == 2) {
            String answer = question.getOptions().getOption2();
            adapter.highlightChosenOption(holder, 2);
            result.setSelected(answer);
            if (answer.equals(question.getAnswer())) {
                adapter.correctCount++;
                adapter.answeredCount++;
                result.setQ_status(1);
            } else {
                adapter.answeredCount++;
                result.setQ_status(0);
            }
            result.setTime_taken(adapter.elapsedSeconds);
            adapter.elapsedSeconds = 0;
            ((SyneFenPage) adapter.listener).updateCountLabel();
        }
    }

    // answers an unanswered question with option 3
    public static void selectOption3(PracticeQuestionAdapter adapter, TExamQuestResult question, PracticeViewHolder holder, ResultData_Model result) {
        // Same steps as selectOption1, but using option 3's text and highlight.
        if (result.getQ_status() == 2) {
            String answer = question.getOptions().getOption3();
            adapter.highlightChosenOption(holder, 3);
            result.setSelected(answer);
            if (answer.equals(question.getAnswer())) {
                adapter.correctCount++;
                adapter.answeredCount++;
                result.setQ_status(1);
            } else {
                adapter.answeredCount++;
                result.setQ_status(0);
            }
            result.setTime_taken(adapter.elapsedSeconds);
            adapter.elapsedSeconds = 0;
            ((SyneFenPage) adapter.listener).updateCountLabel();
        }
    }

    // answers an unanswered question with option 4
    public static void selectOption4(PracticeQuestionAdapter adapter, TExamQuestResult question, PracticeViewHolder holder, ResultData_Model result) {
        // Same steps as selectOption1, but using option 4's text and highlight.
        if (result.getQ_status() == 2) {
            String answer = question.getOptions().getOption4();
            adapter.highlightChosenOption(holder, 4);
            result.setSelected(answer);
            if (answer.equals(question.getAnswer())) {
                adapter.correctCount++;
                adapter.answeredCount++;
                result.setQ_status(1);
            } else {
                adapter.answeredCount++;
                result.setQ_status(0);
            }
            result.setTime_taken(adapter.elapsedSeconds);
            adapter.elapsedSeconds = 0;
            ((SyneFenPage) adapter.listener).updateCountLabel();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, as RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.practice_item,parent,false);


        return new PracticeViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PracticeViewHolder viewHolder = (PracticeViewHolder)holder;

        // In filtered mode the position is an index into unansweredQuestions; indexOf converts it
        // back to the full-list index used for the number, question and result.
        if (!showAll) {
            TExamQuestResult question = unansweredQuestions.get(position);
            // Example: with five questions and only Q1 and Q3 unanswered, filtered position 1 is
            // Q3, indexOf gives 3, and the row shows number 4 with results.get(3).
            position = questions.indexOf(question); //get question index
        }


        // Numbers shown start at 1, while indexes start at 0.
        viewHolder.questionNumberText.setText(String.valueOf(position + 1));

        TExamQuestResult question = questions.get(position);
        ResultData_Model result = results.get(position);


        //allow to select answer again is not attempted, and if it is attempted don't allow to change answer
        viewHolder.option1Button.setTextColor(Color.parseColor("#000000"));
        // Every option's colour is reset to black and its radio unchecked below because holders
        // are recycled; without this, another question's green, checked option would show on this
        // row.
        viewHolder.option2Button.setTextColor(Color.parseColor("#000000"));
        viewHolder.option3Button.setTextColor(Color.parseColor("#000000"));
        viewHolder.option4Button.setTextColor(Color.parseColor("#000000"));

        //math options
        viewHolder.option1Math.setTextColor(Color.parseColor("#000000"));
        viewHolder.option3Math.setTextColor(Color.parseColor("#000000"));
        viewHolder.option2Math.setTextColor(Color.parseColor("#000000"));
        viewHolder.option4Math.setTextColor(Color.parseColor("#000000"));


        //set radio button false
        viewHolder.option1Button.setChecked(false);
        viewHolder.option2Button.setChecked(false);
        viewHolder.option3Button.setChecked(false);
        viewHolder.option4Button.setChecked(false);

        // Answered rows re-derive the chosen option by comparing the stored text with each option
        // in order, so if two options share a text, the lower-numbered one is highlighted.
        if (result.getQ_status() != 2) {

            //show the previously selected option
            String option = result.getSelected();
            Options options = question.getOptions();

            // Stays 0 when no option text matches; highlightChosenOption then matches no case and
            // only locks the row.
            int choice = 0;
            if (option.equals(options.getOption1())) {
                choice = 1;
            } else if (option.equals(options.getOption2())) {
                choice = 2;
            } else if (option.equals(options.getOption3())) {
                choice = 3;
            } else if (option.equals(options.getOption4())) {
                choice = 4;
            }

            // Also makes every option unclickable, so an answered row cannot take a new choice
            // after rebinding.
            highlightChosenOption(viewHolder,choice);

        } else {

            //allowed to select fresh answer
            viewHolder.option1Layout.setClickable(true);
            // Unanswered rows re-enable all click targets and radios, since a recycled holder may
            // have been locked by an earlier answer.
            viewHolder.option2Layout.setClickable(true);
            viewHolder.option3Layout.setClickable(true);
            viewHolder.option4Layout.setClickable(true);


            viewHolder.option1Overlay.setClickable(true);
            viewHolder.option2Overlay.setClickable(true);
            viewHolder.option3Overlay.setClickable(true);
            viewHolder.option4Overlay.setClickable(true);


            //make it clickable
            viewHolder.option1Button.setEnabled(true);
            viewHolder.option2Button.setEnabled(true);
            viewHolder.option3Button.setEnabled(true);
            viewHolder.option4Button.setEnabled(true);
        }


        // A formula_status of 1 switches the question and options to MathView rendering and blanks
        // the radio texts, so each radio shows only its check state next to the math.
        if (question.getFormula_status() == 1) {

            viewHolder.questionMath.setVisibility(View.VISIBLE);
            viewHolder.questionText.setVisibility(View.GONE);


            viewHolder.option1Math.setVisibility(View.VISIBLE);
            viewHolder.option2Math.setVisibility(View.VISIBLE);
            viewHolder.option3Math.setVisibility(View.VISIBLE);
            viewHolder.option4Math.setVisibility(View.VISIBLE);


            viewHolder.questionMath.setDisplayText(question.getQuestion());


            viewHolder.option1Math.setDisplayText(question.getOptions().getOption1());
            viewHolder.option2Math.setDisplayText(question.getOptions().getOption2());
            viewHolder.option3Math.setDisplayText(question.getOptions().getOption3());
            viewHolder.option4Math.setDisplayText(question.getOptions().getOption4());



            viewHolder.option1Button.setText("");
            viewHolder.option2Button.setText("");
            viewHolder.option3Button.setText("");
            viewHolder.option4Button.setText("");

        } else {
            viewHolder.questionMath.setVisibility(View.GONE);
            viewHolder.questionText.setVisibility(View.VISIBLE);


            viewHolder.option1Math.setVisibility(View.GONE);
            viewHolder.option2Math.setVisibility(View.GONE);
            viewHolder.option3Math.setVisibility(View.GONE);
            viewHolder.option4Math.setVisibility(View.GONE);


            // The two-argument Html.fromHtml with FROM_HTML_MODE_COMPACT exists from API 24 (N);
            // older devices use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                viewHolder.questionText.setText(Html.fromHtml(question.getQuestion(), Html.FROM_HTML_MODE_COMPACT));
                viewHolder.option1Button.setText(Html.fromHtml(question.getOptions().getOption1(), Html.FROM_HTML_MODE_COMPACT));
                viewHolder.option2Button.setText(Html.fromHtml(question.getOptions().getOption2(), Html.FROM_HTML_MODE_COMPACT));
                viewHolder.option4Button.setText(Html.fromHtml(question.getOptions().getOption4(), Html.FROM_HTML_MODE_COMPACT));
                viewHolder.option3Button.setText(Html.fromHtml(question.getOptions().getOption3(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                viewHolder.questionText.setText(Html.fromHtml(question.getQuestion()));
                viewHolder.option1Button.setText(Html.fromHtml(question.getOptions().getOption1()));
                viewHolder.option2Button.setText(Html.fromHtml(question.getOptions().getOption2()));
                viewHolder.option3Button.setText(Html.fromHtml(question.getOptions().getOption3()));
                viewHolder.option4Button.setText(Html.fromHtml(question.getOptions().getOption4()));
            }

        }


        // The image appears only for a non-null, non-empty file name, appended to a fixed upload
        // base address; otherwise it is hidden so a recycled row does not keep a previous image
        // visible.
        if (question.getImage() != null && question.getImage().length() > 0) {
            viewHolder.questionImage.setVisibility(View.VISIBLE);

            com.squareup.picasso.Picasso.get().load(new StringBuilder("https://school.example/my/uploads/question/").append(question.getImage()).toString()).into(viewHolder.questionImage, null);
        } else
            viewHolder.questionImage.setVisibility(View.GONE);


        // Listeners are attached only while the result is unanswered; they stay attached after
        // answering, so each handler checks the status again at tap time.
        if (result.getQ_status() == 2) {


            viewHolder.option1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {




                        // Re-checked because this listener outlives the answer; without it, a
                        // second tap would count the question twice.
                        if (result.getQ_status() == 2) {
                            //selected option text
                            String answer = question.getOptions().getOption1();

                            highlightChosenOption(viewHolder,1);
                            result.setSelected(answer);
                            if (answer.equals(question.getAnswer())) {
                                // Same scoring as selectOption1: a correct answer raises both
                                // counts, a wrong one only answeredCount.
                                int c = correctCount;
                                correctCount = c + 1;
                                int a = answeredCount;
                                answeredCount = a + 1;


                                result.setQ_status(1);

                            } else {
                                int a = answeredCount;
                                answeredCount = a + 1;


                                result.setQ_status(0);
                            }
                            // Time taken is the seconds since the previous answer, then the
                            // counter restarts for the next question.
                            result.setTime_taken(elapsedSeconds);
                            elapsedSeconds = 0;

                            ((SyneFenPage) listener).updateCountLabel();

                    }
                }
            });
            // The option 1 overlay runs the same answer path as the option 1 layout, so a tap on
            // either records option 1.
            viewHolder.option1Overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {




                        if (result.getQ_status() == 2) {
                            //selected option text
                            String answer = question.getOptions().getOption1();

                            highlightChosenOption(viewHolder,1);
                            result.setSelected(answer);
                            if (answer.equals(question.getAnswer())) {
                                int c = correctCount;
                                correctCount = c + 1;
                                int a = answeredCount;
                                answeredCount = a + 1;


                                result.setQ_status(1);

                            } else {
                                int a = answeredCount;
                                answeredCount = a + 1;


                                result.setQ_status(0);
                            }
                            result.setTime_taken(elapsedSeconds);
                            elapsedSeconds = 0;

                            ((SyneFenPage) listener).updateCountLabel();

                    }
                }
            });


            // Answers with option 2's text, with the same guard, scoring and timing as the option
            // 1 handlers.
            viewHolder.option2Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {




                        if (result.getQ_status() == 2) {
                            //selected option text
                            String answer = question.getOptions().getOption2();


                            highlightChosenOption(viewHolder,2);
                            result.setSelected(answer);

                            if (answer.equals(question.getAnswer())) {
                                int c = correctCount;
                                correctCount = c + 1;
                                int a = answeredCount;
                                answeredCount = a + 1;


                                result.setQ_status(1);

                            } else {
                                int a = answeredCount;
                                answeredCount = a + 1;


                                result.setQ_status(0);
                            }
                            result.setTime_taken(elapsedSeconds);
                            elapsedSeconds = 0;


                            ((SyneFenPage) listener).updateCountLabel();



                    }


                }
            });

            // The remaining five targets get listener objects built from this adapter, the
            // question, the holder and the result; what they do is set by those classes.
            viewHolder.option2Overlay.setOnClickListener(new ReviewClickListener(this,question,viewHolder,result));


            viewHolder.option3Layout.setOnClickListener(new ExplainClickListener(this,question,viewHolder,result));


            viewHolder.option3Overlay.setOnClickListener(new ShowAnswerClickListener(this,question,viewHolder,result));


            viewHolder.option4Layout.setOnClickListener(new RetakeClickListener(this,question,viewHolder,result));


            viewHolder.option4Overlay.setOnClickListener(new ReattemptClickListener(this,question,viewHolder,result));
        }


    }

    @Override
    public int getItemCount() {
        // In filtered mode the count is the snapshot's size, not the number of questions.
        return showAll ? questions.size() : unansweredQuestions.size();
    }



    /**
     * Clears the snapshot first, so repeated calls never add duplicates; with true the snapshot
     * stays empty. Example: statuses 1, 2, 0, 2, 2 give Q1, Q3 and Q4, and a count of 3.
     */
    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
        unansweredQuestions.clear();
        if (!showAll) {
            for (int i = 0; i < questions.size(); i++) {
                if (results.get(i).getQ_status() == 2) {
                    unansweredQuestions.add(questions.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Locks all eight click targets, then colours the chosen radio and its MathView green, checks
     * it and disables the other three radios; other colours are not reset here, which
     * onBindViewHolder does before calling this.
     */
    public final void highlightChosenOption(PracticeViewHolder holder, int selectedOptionNumber) {

        //make not clickable once answer is selected
        holder.option1Layout.setClickable(false);
        holder.option2Layout.setClickable(false);
        holder.option3Layout.setClickable(false);
        holder.option4Layout.setClickable(false);



        holder.option1Overlay.setClickable(false);
        holder.option2Overlay.setClickable(false);
        holder.option3Overlay.setClickable(false);
        holder.option4Overlay.setClickable(false);

        switch (selectedOptionNumber) {
            case 1:
                holder.option1Button.setTextColor(Color.parseColor("#0dab51"));
                holder.option1Math.setTextColor(Color.parseColor("#0dab51"));
                holder.option1Button.setChecked(true);
                holder.option1Button.setEnabled(true);
                holder.option2Button.setEnabled(false);
                holder.option3Button.setEnabled(false);
                holder.option4Button.setEnabled(false);

                break;
            case 2:
                holder.option2Button.setTextColor(Color.parseColor("#0dab51"));
                holder.option2Math.setTextColor(Color.parseColor("#0dab51"));
                holder.option2Button.setChecked(true);
                holder.option2Button.setEnabled(true);
                holder.option4Button.setEnabled(false);
                holder.option3Button.setEnabled(false);
                holder.option1Button.setEnabled(false);
                break;
            case 3:
                holder.option3Button.setTextColor(Color.parseColor("#0dab51"));
                holder.option3Math.setTextColor(Color.parseColor("#0dab51"));
                holder.option3Button.setChecked(true);
                holder.option3Button.setEnabled(true);
                holder.option2Button.setEnabled(false);
                holder.option4Button.setEnabled(false);
                holder.option1Button.setEnabled(false);
                break;
            case 4:
                holder.option4Button.setTextColor(Color.parseColor("#0dab51"));
                holder.option4Math.setTextColor(Color.parseColor("#0dab51"));
                holder.option4Button.setChecked(true);
                holder.option4Button.setEnabled(true);
                holder.option2Button.setEnabled(false);
                holder.option3Button.setEnabled(false);
                holder.option1Button.setEnabled(false);
                break;
        }
    }


    /**
     * Caches each row's views by id once, so binding does not repeat findViewById.
     */
    public class PracticeViewHolder extends RecyclerView.ViewHolder {


        //question layout
        public MathView questionMath, option1Math, option2Math, option3Math, option4Math;
        public TextView questionText, questionNumberText;

        public RadioButton option1Button, option2Button, option3Button, option4Button;

        public ImageView questionImage;
        public LinearLayout option1Layout,option2Layout,option3Layout,option4Layout;

        public TextView option1Overlay,option2Overlay,option3Overlay,option4Overlay;

        public PracticeViewHolder(View itemView) {
            super(itemView);

            questionNumberText = (TextView) itemView.findViewById(R.id.q_no);
            questionText = (TextView) itemView.findViewById(R.id.question);
            option1Button = (RadioButton) itemView.findViewById(R.id.option1);
            option2Button = (RadioButton) itemView.findViewById(R.id.option2);
            option3Button = (RadioButton) itemView.findViewById(R.id.option3);
            option4Button = (RadioButton) itemView.findViewById(R.id.option4);

            questionMath=(MathView) itemView.findViewById(R.id.mathQuestion);

            questionImage=(ImageView)itemView.findViewById(R.id.qnImage);

            option1Layout=(LinearLayout)itemView.findViewById(R.id.option1Lyt);
            option2Layout=(LinearLayout)itemView.findViewById(R.id.option2Lyt);
            option3Layout=(LinearLayout)itemView.findViewById(R.id.option3Lyt);
            option4Layout=(LinearLayout)itemView.findViewById(R.id.option4Lyt);


            option1Math =(MathView) itemView.findViewById(R.id.mathOption1);
            option2Math =(MathView) itemView.findViewById(R.id.mathOption2);
            option3Math =(MathView) itemView.findViewById(R.id.mathOption3);
            option4Math =(MathView) itemView.findViewById(R.id.mathOption4);



            // The overlays come from the mathOptNOverlay ids and take clicks for their option as
            // the layouts do.
            option4Overlay=(TextView)itemView.findViewById(R.id.mathOpt4Overlay);
            option3Overlay=(TextView)itemView.findViewById(R.id.mathOpt3Overlay);
            option2Overlay=(TextView)itemView.findViewById(R.id.mathOpt2Overlay);
            option1Overlay=(TextView)itemView.findViewById(R.id.mathOpt1Overlay);
        }


    }


    /**
     * Has no methods; the listener given to the adapter must still be a SyneFenPage because the
     * answer handlers cast to it.
     */
    public interface PracticeAdapterListener {

    }

}
