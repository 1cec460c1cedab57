package app.practice.summary;

import android.view.View;

import com.alsavia.myinstitutor.Model.WrongAns_Result;

/**
 * Opens a HintDialog for one wrong-answer row with its description (the row has no hint image).
 */
public class WrongAnswerClickListener implements View.OnClickListener {
    public final WrongAnswersAdapter adapter;
    public final WrongAns_Result result;

    public WrongAnswerClickListener(WrongAnswersAdapter adapter, WrongAns_Result result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View view) {
        // Only formula status 1 sets the dialog's last flag. The null is the hint image, which
        // these rows never have.
        new HintDialog(adapter.context, result.getDescription(), null, result.getFormula_status() == 1).show();
    }
}
