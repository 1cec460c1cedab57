/*
 * Forwards a tap on an answer option to PracticeAdapter.selectOption4 together with the adapter,
 * question result, row holder and result model captured when the listener was built.
 */
package app.exam.oldexam;

import android.view.View;

import com.alsavia.myinstitutor.Model.ResultData_Model;
import com.alsavia.myinstitutor.Model.TExamQuestResult;

public class ResultClickFive implements View.OnClickListener {

    public final PracticeAdapter adapter;
    public final TExamQuestResult result;
    public final PracticeAdapter.PracticeViewHolder holder;
    public final ResultData_Model modelQuestes;

    public ResultClickFive(PracticeAdapter adapter, TExamQuestResult result, PracticeAdapter.PracticeViewHolder holder, ResultData_Model modelQuestes) {
        this.adapter = adapter;
        this.result = result;
        this.holder = holder;
        this.modelQuestes = modelQuestes;
    }

    @Override
    public void onClick(View v) {
        // The static helper receives all its state as arguments, so this listener keeps nothing
        // beyond its four fields.
        PracticeAdapter.selectOption4(adapter, result, holder, modelQuestes);
    }
}
