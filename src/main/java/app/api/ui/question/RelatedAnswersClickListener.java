/*
 * Starts the RelatedAnswers screen from a question row, passing the answer text captured at bind
 * time under the answer extra; the adapter supplies only the context.
 */
package app.api.ui.question;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.RelatedAnswers.RelatedAnswers;

public class RelatedAnswersClickListener implements View.OnClickListener {

    public final QuestionAdapter adapter;
    public final String answer;

    public RelatedAnswersClickListener(QuestionAdapter adapter, String answer) {
        this.adapter = adapter;
        this.answer = answer;
    }

    @Override
    public void onClick(View v) {
        // Opens the answers related to this one
        Intent in = new Intent(adapter.context, RelatedAnswers.class);
        in.putExtra("answer", answer);
        adapter.context.startActivity(in);
    }
}
