/*
 * Binds a list of practice questions to RecyclerView rows, each showing its number, the question,
 * four options and an optional image. onBindViewHolder reads the PracticeResult at the row's
 * position and routes its text either to MathView widgets or, parsed as HTML, to TextViews,
 * depending on its formula status. The constructor starts a Timer that counts elapsed seconds and
 * fixes layoutType from the formula flag and subject; updateList swaps in a new list and redraws.
 */
package app.physical.exam;

import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.PracticeResult;
import com.alsavia.myinstitutor.Model.ResultData_Model;
import com.alsavia.myinstitutor.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import katex.hourglass.in.mathlib.MathView;

public class PhysicalExamAdapter extends RecyclerView.Adapter {

    /**
     * Read by getItemCount and onBindViewHolder, so it must not be null; updateList replaces it.
     */
    public List<PracticeResult> results;
    public final ArrayList<ResultData_Model> resultData;
    public final int layoutType;
    public final int mode;
    /**
     * Written from the Timer's background thread, not the main thread.
     */
    public long elapsedSeconds;
    public final Timer timer;
    public int totalAns;
    public int correctAns;

    /**
     * subject is compared only when isFormula is true and must then be non-null; mode is stored as
     * given.
     */
    public PhysicalExamAdapter(List<PracticeResult> results, int mode, boolean isFormula, String subject) {
        this.results = results;
        new ArrayList<>();
        this.mode = mode;
        elapsedSeconds = 0L;
        resultData = new ArrayList<>();
        timer = new Timer();
        // counts the seconds since the adapter was created
        timer.scheduleAtFixedRate( new TimerTask() {
            // The first tick comes 1 ms after creation and then every 1000 ms at a fixed rate, so
            // 2.5 s in the count is 3 (ticks at 0.001, 1.001 and 2.001 s).
            @Override
            public void run() { elapsedSeconds += 1L; }
        }, 1L,1000L);

        // 13: formula set for "ldc", 14: other formula set, 4: plain set
        if(isFormula){
            // The match is exact and case-sensitive, so "LDC" gets layout 14.
            if(subject.equals("ldc")){
                layoutType = 13;
            } else{
                layoutType = 14;
            }
        } else{
            layoutType = 4;
        }
    }

    @Override
    public int getItemCount() { return results.size(); }

    /** Shows a new question list. */
    public void updateList(List<PracticeResult> list) {
        // The adapter keeps the given list itself, so later changes to it appear when rows are
        // next bound.
        results = list;
        // Rebinds every visible row, since no per-item change is known.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only builds QuestionViewHolder instances, so this cast always holds.
        QuestionViewHolder mainHolder = (QuestionViewHolder) holder;

        // position is zero-based, so the first row shows 1.
        mainHolder.questionNumber.setText( String.valueOf(position + 1));

        PracticeResult result = results.get(position);
        // Status 1 renders through MathView; any other value takes the HTML text path.
        if (result.getFormula_status() == 1) {
            mainHolder.mathQuestion.setVisibility(View.VISIBLE);
            mainHolder.question.setVisibility(View.GONE);

            mainHolder.mathOption1.setVisibility(View.VISIBLE);
            mainHolder.mathOption2.setVisibility(View.VISIBLE);
            mainHolder.mathOption3.setVisibility(View.VISIBLE);
            mainHolder.mathOption4.setVisibility(View.VISIBLE);

            mainHolder.mathQuestion.setDisplayText( result.getQuestion() );

            mainHolder.mathOption1.setDisplayText(result.getOptions().getOption1());
            mainHolder.mathOption2.setDisplayText(result.getOptions().getOption2());
            mainHolder.mathOption3.setDisplayText(result.getOptions().getOption3());
            mainHolder.mathOption4.setDisplayText(result.getOptions().getOption4());

            // Rows are recycled, so the plain option views are emptied to drop text left from an
            // earlier non-formula row; they stay visible.
            mainHolder.option1.setText( "" );
            mainHolder.option2.setText( "" );
            mainHolder.option3.setText( "" );
            mainHolder.option4.setText( "" );
        } else {
            // Visibility is set both ways in each branch because a recycled holder may arrive from
            // a row of the other kind.
            mainHolder.mathQuestion.setVisibility(View.GONE);
            mainHolder.question.setVisibility(View.VISIBLE);

            mainHolder.mathOption1.setVisibility(View.GONE);
            mainHolder.mathOption2.setVisibility(View.GONE);
            mainHolder.mathOption3.setVisibility(View.GONE);
            mainHolder.mathOption4.setVisibility(View.GONE);

            // FROM_HTML_MODE_COMPACT exists only from API 24; older devices use the one-argument
            // fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mainHolder.question.setText(Html.fromHtml(result.getQuestion(), Html.FROM_HTML_MODE_COMPACT));
                mainHolder.option1.setText(Html.fromHtml(result.getOptions().getOption1(), Html.FROM_HTML_MODE_COMPACT));
                mainHolder.option2.setText(Html.fromHtml(result.getOptions().getOption2(), Html.FROM_HTML_MODE_COMPACT));
                mainHolder.option4.setText(Html.fromHtml(result.getOptions().getOption4(), Html.FROM_HTML_MODE_COMPACT));
                mainHolder.option3.setText(Html.fromHtml(result.getOptions().getOption3(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                mainHolder.question.setText(Html.fromHtml(result.getQuestion()));
                mainHolder.option1.setText(Html.fromHtml(result.getOptions().getOption1()));
                mainHolder.option2.setText(Html.fromHtml(result.getOptions().getOption2()));
                mainHolder.option3.setText(Html.fromHtml(result.getOptions().getOption3()));
                mainHolder.option4.setText(Html.fromHtml(result.getOptions().getOption4()));
            }
        }

            // An image shows only for a non-null, non-empty file name; otherwise the view is
            // hidden so a recycled row does not display an earlier image.
            if(result.getImage() != null && result.getImage().length() > 0){
                mainHolder.questionImage.setVisibility(View.VISIBLE);

                // Picasso loads asynchronously; the file name is appended to a fixed upload path
                // and no callback is given.
                Picasso.get().load( "https://exam-portal.example/uploads/question/" + result.getImage() ).into(mainHolder.questionImage, null);

            }else {
                mainHolder.questionImage.setVisibility(View.GONE);
            }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View mainHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.physical_exam_item, parent, false);

        return new QuestionViewHolder(mainHolder);
    }

    /**
     * Looks up each row's views once when inflated, so binding reuses the references.
     */
    public class QuestionViewHolder extends RecyclerView.ViewHolder {

        public TextView questionNumber;
        public TextView question;
        public TextView option1;
        public TextView option2;
        public TextView option3;
        public TextView option4;
        public MathView mathQuestion;
        public ImageView questionImage;
        public MathView mathOption1;
        public MathView mathOption2;
        public MathView mathOption3;
        public MathView mathOption4;


        public QuestionViewHolder(View view) {
            super(view);
            questionNumber = view.findViewById(R.id.q_no);
            question = view.findViewById(R.id.question);
            option1 = view.findViewById(R.id.option1);
            option2 = view.findViewById(R.id.option2);
            option3 = view.findViewById(R.id.option3);
            option4 = view.findViewById(R.id.option4);
            mathQuestion = view.findViewById(R.id.mathQuestion);
            questionImage = view.findViewById(R.id.qnImage);

            LinearLayout linearLayout  =  view.findViewById(R.id.option1Lyt);
            LinearLayout option2Lyt =  view.findViewById(R.id.option2Lyt);
            LinearLayout option3Lyt =  view.findViewById(R.id.option3Lyt);
            LinearLayout option4Lyt =  view.findViewById(R.id.option4Lyt);

            mathOption1 = view.findViewById(R.id.mathOption1);
            mathOption2 = view.findViewById(R.id.mathOption2);
            mathOption3 = view.findViewById(R.id.mathOption3);
            mathOption4 = view.findViewById(R.id.mathOption4);

            TextView mathOpt4Overlay = view.findViewById(R.id.mathOpt4Overlay);
            TextView mathOpt3Overlay = view.findViewById(R.id.mathOpt3Overlay);
            TextView mathOpt2Overlay = view.findViewById(R.id.mathOpt2Overlay);
            TextView mathOpt1Overlay = view.findViewById(R.id.mathOpt1Overlay);

        }
    }
}
