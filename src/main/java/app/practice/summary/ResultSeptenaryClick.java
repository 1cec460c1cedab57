/*
 * Click handler for a practice result row that forwards to PracticeAdapter.selectOption4. It
 * passes the adapter, the result, the row holder and the data model captured at bind time, and
 * keeps no state of its own.
 */
package app.practice.summary;

import app.practice.summary.PracticeAdapter.PracticeViewHolder;
import android.view.View;

import com.alsavia.myinstitutor.Model.PracticeResult;
import com.alsavia.myinstitutor.Model.ResultData_Model;

public class ResultSeptenaryClick implements View.OnClickListener {
    public final PracticeAdapter host;
    public final PracticeResult result;
    /**
     * Despite its name, this holds the row's PracticeViewHolder.
     */
    public final PracticeViewHolder listener;
    public final ResultData_Model model;

    public ResultSeptenaryClick(PracticeAdapter host, PracticeResult result, PracticeViewHolder listener, ResultData_Model model) {
        this.host = host;
        this.result = result;
        this.listener = listener;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        PracticeAdapter.selectOption4( host, result, listener, model);
    }
}
