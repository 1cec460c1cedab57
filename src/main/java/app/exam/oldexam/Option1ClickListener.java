/*
 * Forwards a tap on the first option's row to PracticeAdapter.selectOption1, passing along the
 * adapter, question, view holder and result entry captured when the row was bound.
 */
package app.exam.oldexam;

import android.view.View;

import com.alsavia.myinstitutor.Model.ResultData_Model;
import com.alsavia.myinstitutor.Model.TExamQuestResult;

public class Option1ClickListener implements View.OnClickListener {

    public final PracticeAdapter adapter;
    public final TExamQuestResult question;
    public final PracticeAdapter.PracticeViewHolder holder;
    public final ResultData_Model model;

    public Option1ClickListener(PracticeAdapter adapter, TExamQuestResult question, PracticeAdapter.PracticeViewHolder holder, ResultData_Model model) {
        this.adapter = adapter;
        this.question = question;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // selectOption1 itself checks that the question is still unanswered, so repeated taps
        // change nothing.
        PracticeAdapter.selectOption1(adapter, question, holder, model);
    }
}
