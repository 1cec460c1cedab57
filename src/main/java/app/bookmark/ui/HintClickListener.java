/*
 * Shows a HintDialog for one bookmarked question using the adapter's context, the item's
 * description and hint image, and a flag that is true only when the item's formula status equals
 * 1.
 */
package app.bookmark.ui;

import android.view.View;

import app.practice.summary.HintDialog;

import com.alsavia.myinstitutor.Model.Bm_List_Result;

public class HintClickListener implements View.OnClickListener {
    public final QuestionAdapter adapter;
    public final Bm_List_Result result;

    public HintClickListener(QuestionAdapter ac, Bm_List_Result r) {
        this.adapter = ac;
        this.result = r;
    }

    @Override
    public void onClick(View v) {
        new HintDialog(
                adapter.context,
                result.getDescription(),
                result.getHintImage(),
                result.getFormula_status() == 1).show();
    }
}
