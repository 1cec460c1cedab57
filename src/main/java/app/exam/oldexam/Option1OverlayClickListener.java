/*
 * Forwards a tap on the first option's overlay text to PracticeAdapter.selectOption1 with the
 * adapter, question, holder and result entry captured at bind time, so the overlay has the same
 * effect as the option row.
 */
package app.exam.oldexam;

import android.view.View;

import com.alsavia.myinstitutor.Model.ResultData_Model;
import com.alsavia.myinstitutor.Model.TExamQuestResult;

public class Option1OverlayClickListener implements View.OnClickListener {

    public final PracticeAdapter adapter;
    public final TExamQuestResult question;
    public final PracticeAdapter.PracticeViewHolder holder;
    public final ResultData_Model model;

    public Option1OverlayClickListener(PracticeAdapter adapter, TExamQuestResult question, PracticeAdapter.PracticeViewHolder holder, ResultData_Model model) {
        this.adapter = adapter;
        this.question = question;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // Scoring happens only while the entry's status is still 2.
        PracticeAdapter.selectOption1(adapter, question, holder, model);
    }
}
