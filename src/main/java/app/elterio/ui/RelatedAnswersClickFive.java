/*
 * Starts the RelatedAnswers activity from the adapter's context, passing the answer text captured
 * when the listener was made.
 */
package app.elterio.ui;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.RelatedAnswers.RelatedAnswers;

public class RelatedAnswersClickFive implements View.OnClickListener {
    public final QuestionsAdapter2 adapter;
    public final String answer;

    public RelatedAnswersClickFive(final QuestionsAdapter2 adapter, final String answer) {
        this.adapter = adapter;
        this.answer = answer;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, RelatedAnswers.class);
        // The answer is fixed at construction, so showing another answer needs a new listener.
        intent.putExtra("answer", this.answer);
        this.adapter.context.startActivity(intent);
    }
}
