/*
 * Click handler that only shows a short toast, using the adapter's context, saying no exam is
 * available now.
 */
package app.exam.list;

import android.view.View;
import android.widget.Toast;

public class NoExamClickListener implements View.OnClickListener {
    public final SyneFenAdapter adapter;

    public NoExamClickListener(SyneFenAdapter syneFenAdapter) {
        this.adapter=syneFenAdapter;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(adapter.context, "No Exam at this time", Toast.LENGTH_SHORT).show();
    }
}
