/*
 * Forwards a tap on the second option's row to PracticeAdapter.selectOption2 with the adapter,
 * question, holder and result entry captured when the row was bound.
 */
package app.exam.oldexam;

import android.view.View;

import com.alsavia.myinstitutor.Model.ResultData_Model;
import com.alsavia.myinstitutor.Model.TExamQuestResult;

public class Option2ClickListener implements View.OnClickListener {

    public final PracticeAdapter adapter;
    public final TExamQuestResult question;
    public final PracticeAdapter.PracticeViewHolder holder;
    public final ResultData_Model model;

    public Option2ClickListener(PracticeAdapter adapter, TExamQuestResult question, PracticeAdapter.PracticeViewHolder holder, ResultData_Model model) {
        this.adapter = adapter;
        this.question = question;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // selectOption2 records nothing once the entry is no longer unanswered (status 2).
        PracticeAdapter.selectOption2(adapter, question, holder, model);
    }
}
