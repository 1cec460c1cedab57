/*
 * Forwards a tap on the first option row to PracticeAdapter.selectOption1 with the adapter,
 * question, row holder and answer model captured at bind time; selectOption1 acts only while
 * q_status is still 2, so repeated taps change nothing.
 */
package app.practice.summary;

import android.view.View;

import com.alsavia.myinstitutor.Model.PracticeResult;
import com.alsavia.myinstitutor.Model.ResultData_Model;

public class OptionClickListener implements View.OnClickListener {

    public final PracticeAdapter adapter;
    public final PracticeResult result;
    public final PracticeAdapter.PracticeViewHolder viewHolder;
    public final ResultData_Model model;

    public OptionClickListener(PracticeAdapter adapter, PracticeResult result, PracticeAdapter.PracticeViewHolder viewHolder, ResultData_Model model) {
        this.adapter = adapter;
        this.result = result;
        this.viewHolder = viewHolder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        PracticeAdapter.selectOption1(adapter,result,viewHolder,model);
    }
}
