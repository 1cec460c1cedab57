/*
 * Starts RelatedAnswers from the adapter's context with the row's answer text as the "answer"
 * extra; AnswerTapListener inherits this unchanged.
 */
package app.dalmerix;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.RelatedAnswers.RelatedAnswers;

/**
 * Opens the questions that share this answer.
 */
public class AnswerClickListener implements View.OnClickListener {
    public final DalmerixAdapter adapter;
    public final String answer;

    public AnswerClickListener(DalmerixAdapter adapter, String answer) {
        this.adapter = adapter;
        this.answer = answer;
    }

    @Override
    public void onClick(View v) {
        // The answer is fixed when the listener is built and is not reread at tap time.
        adapter.context.startActivity(new Intent(adapter.context, RelatedAnswers.class).putExtra("answer", answer));
    }
}
