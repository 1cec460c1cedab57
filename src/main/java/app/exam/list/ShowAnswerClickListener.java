/*
 * Click handler that passes its captured adapter, question, view holder and result model to
 * PracticeQuestionAdapter.selectOption3, the same target ExplainClickListener uses, so both
 * buttons reach the same handling.
 */
package app.exam.list;

import android.view.View;

import com.alsavia.myinstitutor.Model.ResultData_Model;
import com.alsavia.myinstitutor.Model.TExamQuestResult;

public class ShowAnswerClickListener implements View.OnClickListener {

    public final ResultData_Model model;
    public final PracticeQuestionAdapter.PracticeViewHolder listener;
    public final TExamQuestResult result;
    public final PracticeQuestionAdapter owner;

    public ShowAnswerClickListener(PracticeQuestionAdapter owner, TExamQuestResult result, PracticeQuestionAdapter.PracticeViewHolder listener, ResultData_Model model) {
        this.owner = owner;
        this.result = result;
        this.listener = listener;
        this.model = model;
    }

    /**
     * Only the stored fields are used; the view argument is ignored.
     */
    @Override
    public void onClick(View view) {
        PracticeQuestionAdapter.selectOption3(this.owner, this.result, this.listener, this.model);
    }
}
