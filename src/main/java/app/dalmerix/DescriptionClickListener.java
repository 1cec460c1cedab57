/*
 * Shows a HintDialog built from the row's description and hint image, with the formula flag true
 * only when formula_status is 1; it is the same dialog that QuestionDescriptionClickListener
 * opens.
 */
package app.dalmerix;

import android.view.View;

import com.alsavia.myinstitutor.Model.DALMERIXResult;

import app.practice.summary.HintDialog;

/**
 * Shows the question's hint (description and solution image).
 */
public class DescriptionClickListener implements View.OnClickListener {
    public final DalmerixAdapter adapter;
    public final DALMERIXResult result;

    public DescriptionClickListener(DalmerixAdapter adapter, DALMERIXResult result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        new HintDialog(adapter.context, result.getDescription(), result.getHintImage(), result.getFormula_status() == 1).show();
    }
}
