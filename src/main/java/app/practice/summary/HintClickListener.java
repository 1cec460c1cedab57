/*
 * Opens a HintDialog for one result when its hint area is tapped, passing the adapter's context,
 * the description, the hint image and whether formula_status equals 1.
 */
package app.practice.summary;

import android.view.View;

import com.alsavia.myinstitutor.Model.CorrectAns_Result;

public class HintClickListener implements View.OnClickListener {
    public final CorrectAnswerAdapter adapter;
    public final CorrectAns_Result result;

    public HintClickListener(CorrectAnswerAdapter adapter, CorrectAns_Result result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View view) {

        new HintDialog(adapter.context, result.getDescription(), result.getHintImage(),result.getFormula_status()==1).show();

    }
}
