/*
 * Opens a HintDialog for one result, using the context held by the HintSearchAdapter that created
 * this listener.
 */
package app.search;

import android.view.View;

import com.alsavia.myinstitutor.Model.Search_Result;

import app.practice.summary.HintDialog;

public class HintSearchClickListener implements View.OnClickListener {
    public final HintSearchAdapter adapter;
    public final Search_Result result;

    public HintSearchClickListener(HintSearchAdapter adapter, Search_Result result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        // The boolean passed is true only when formula status equals 1.
        new HintDialog(adapter.context, result.getQus_description(), result.getHintImage(), result.getFormula_status() == 1).show();
    }
}
