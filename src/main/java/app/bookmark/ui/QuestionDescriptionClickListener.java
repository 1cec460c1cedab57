/*
 * Opens a HintDialog for a bookmarked question with its description and hint image; the last
 * argument is true only when formula_status is 1, so any other value, including 0, passes false.
 */
package app.bookmark.ui;

import android.view.View;

import app.practice.summary.HintDialog;

import com.alsavia.myinstitutor.Model.Bm_List_Result;

/**
 * Opens a HintDialog with a bookmarked question's description and hint image.
 */
public class QuestionDescriptionClickListener implements View.OnClickListener {
    public final QuestionAdapter3 adapter;
    public final Bm_List_Result result;

    public QuestionDescriptionClickListener(QuestionAdapter3 adapter, Bm_List_Result result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        new HintDialog(adapter.context, result.getDescription(), result.getHintImage(),
                result.getFormula_status() == 1).show();
    }
}
