/*
 * Click handler that calls PracticeQuestionAdapter.selectOption2 with the adapter, question, view
 * holder and result model captured at construction, tying each click to the question bound when
 * the listener was made.
 */
package app.exam.list;

import android.view.View;

import com.alsavia.myinstitutor.Model.ResultData_Model;
import com.alsavia.myinstitutor.Model.TExamQuestResult;

public class ReviewClickListener implements View.OnClickListener {

    public final ResultData_Model model;
    public final PracticeQuestionAdapter.PracticeViewHolder listener;
    public final TExamQuestResult result;
    public final PracticeQuestionAdapter owner;

    public ReviewClickListener(PracticeQuestionAdapter owner, TExamQuestResult result, PracticeQuestionAdapter.PracticeViewHolder listener, ResultData_Model model) {
        this.owner = owner;
        this.result = result;
        this.listener = listener;
        this.model = model;
    }

    /**
     * The clicked view is ignored; the stored fields carry all the state.
     */
    @Override
    public void onClick(View view) {
        PracticeQuestionAdapter.selectOption2(this.owner, this.result, this.listener, this.model);
    }
}
