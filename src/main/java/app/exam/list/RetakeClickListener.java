/*
 * Click handler that passes its captured adapter, question, view holder and result model to
 * PracticeQuestionAdapter.selectOption4, the same target ReattemptClickListener uses, so both
 * buttons lead to the same handling.
 */
package app.exam.list;

import android.view.View;

import com.alsavia.myinstitutor.Model.ResultData_Model;
import com.alsavia.myinstitutor.Model.TExamQuestResult;

public class RetakeClickListener implements View.OnClickListener {

    public final ResultData_Model model;
    public final PracticeQuestionAdapter.PracticeViewHolder listener;
    public final TExamQuestResult result;
    public final PracticeQuestionAdapter owner;

    public RetakeClickListener(PracticeQuestionAdapter owner, TExamQuestResult result, PracticeQuestionAdapter.PracticeViewHolder listener, ResultData_Model model) {
        this.owner = owner;
        this.result = result;
        this.listener = listener;
        this.model = model;
    }

    /**
     * The view argument is unused; all four values were fixed at construction.
     */
    @Override
    public void onClick(View view) {
        PracticeQuestionAdapter.selectOption4(this.owner, this.result, this.listener, this.model);
    }
}
