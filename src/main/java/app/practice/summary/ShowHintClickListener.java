/*
 * Opens a HintDialog for one unanswered question when its hint area is tapped, using the adapter's
 * context.
 */
package app.practice.summary;

import android.view.View;

import com.alsavia.myinstitutor.Model.UnAnswered_Result;

public class ShowHintClickListener implements View.OnClickListener {
    public final UnAnswered_Result result;
    public final UnansweredAdapter adapter;

    public ShowHintClickListener(UnansweredAdapter adapter,UnAnswered_Result result) {
        this.result = result;
        this.adapter=adapter;
    }

    @Override
    public void onClick(View view) {
        // A formula_status of 1 switches the dialog to MathView rendering; any other value uses
        // HTML text.
        HintDialog hintDialog=new HintDialog(adapter.context,result.getDescription(),result.getHintImage(),result.getFormula_status()==1);
        hintDialog.show();
    }
}
