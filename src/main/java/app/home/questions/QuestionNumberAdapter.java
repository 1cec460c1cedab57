/*
 * Binds a list of QuestionNumberModel rows, each shown as a page label with its lower and upper
 * limits, and attaches a PageClickListener to each row. The adapter also holds the filter values
 * of the list being browsed, and the listener reads them at click time to build the intent for the
 * next screen.
 */
package app.home.questions;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.QuestionNumberModel;
import com.alsavia.myinstitutor.R;

import java.util.ArrayList;

import util.ViewHelper;

public class QuestionNumberAdapter  extends RecyclerView.Adapter  {

    public final Context context;
    public final ArrayList<QuestionNumberModel> questionNumbers;
    /**
     * Copied into intents by PageClickListener; which of them matter depends on examMode.
     */
    public final int examMode, subId, className, status,
            level, type, courseId, mode, qrCode, examType;

    public final String pqExamId, pqYearId, pqDistId,
            pqSubId, pscType, subjectType;

    public final boolean isTopic, isLdc;

    /**
     * All arguments are positional and many are ints: className comes before subId here, the
     * reverse of the field order, so a swapped call still compiles.
     */
    public QuestionNumberAdapter(ArrayList<QuestionNumberModel> questionNumbers, Context context,
                          int examMode, int className, int subId, int status, String pqYearId,
                          String pqDistId, String pqExamId, String pqSubId, int mode, int level,
                          boolean isTopic, int courseId, int type, boolean isLdc, String pscType,
                          int qrCode, String subjectType, int examType) {

        this.questionNumbers = questionNumbers;
        this.context = context;
        this.examMode = examMode;
        this.subId = subId;
        this.className = className;
        this.status = status;
        this.pqYearId = pqYearId;
        this.pqDistId = pqDistId;
        this.pqExamId = pqExamId;
        this.pqSubId = pqSubId;
        this.mode = mode;
        this.level = level;
        this.isTopic = isTopic;
        this.courseId = courseId;
        this.type = type;
        this.isLdc = isLdc;
        this.pscType = pscType;
        this.qrCode = qrCode;
        this.subjectType = subjectType;
        this.examType = examType;
    }

    @Override
    public int getItemCount() {
        return questionNumbers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever returns a NumberViewHolder.
        NumberViewHolder numberViewHolder = (NumberViewHolder) holder;
        QuestionNumberModel numberModel = questionNumbers.get(position);

        // The label is one more than the limit value, while a click sends the raw value: a limit
        // value of 2 shows "PAGE 3" and sends page 2.
        int pageNum = numberModel.getLimitValue() + 1;
        numberViewHolder.pageView.setText(ViewHelper.textBuilder("PAGE ").append(pageNum)
                .toString());
        numberViewHolder.lowerLimitView.setText(String.valueOf(numberModel.getLowerLimit()));
        numberViewHolder.upperLimitView.setText(String.valueOf(numberModel.getUpperLimit()));

        // A new listener on each bind keeps a recycled row pointing at the model now shown in it.
        numberViewHolder.itemView.setOnClickListener(new PageClickListener(this, numberModel));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewHelper.inflate(parent, R.layout.question_number_item, parent, false);
        return new NumberViewHolder(view);
    }

    /**
     * Looks up the three TextViews once per inflated row, so binding only has to set text.
     */
    public class NumberViewHolder extends RecyclerView.ViewHolder {

        public TextView lowerLimitView, upperLimitView, pageView;

        public NumberViewHolder(View view) {
            super(view);
            lowerLimitView = view.findViewById(R.id.lowerLimitTV);
            upperLimitView = view.findViewById(R.id.upperLimitTV);
            pageView = view.findViewById(R.id.pageTV);
        }
    }
}
