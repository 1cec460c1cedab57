/*
 * Opens a HintDialog for one question when its hint area is tapped, passing the question's
 * description and hint image, and a formula flag that is true only when formula_status is 1.
 */
package app.api.ui.question;

import android.view.View;

import com.alsavia.myinstitutor.Model.QnAResult;

import app.practice.summary.HintDialog;

public class HintClickListener implements View.OnClickListener {

    public final QuestionAdapter adapter;
    public final QnAResult result;

    public HintClickListener(QuestionAdapter adapter, QnAResult result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        new HintDialog(
                adapter.context,
                result.getDescription(),
                result.getHintImage(),
                result.getFormula_status() == 1
        ).show();
    }
}
