/*
 * Opens a HintDialog for one result, taking the context from the MathSearchAdapter it was built
 * with.
 */
package app.search;

import android.view.View;

import com.alsavia.myinstitutor.Model.Search_Result;

import app.practice.summary.HintDialog;

public class MathHintClickListener implements View.OnClickListener {
    public final MathSearchAdapter adapter;
    public final Search_Result result;

    public MathHintClickListener(MathSearchAdapter adapter, Search_Result result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        // Only formula status 1 makes the last argument true.
        new HintDialog(adapter.context, result.getQus_description(), result.getHintImage(), result.getFormula_status() == 1).show();
    }
}
