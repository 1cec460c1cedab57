/*
 * Opens the RelatedAnswers screen from the adapter's context on a tap. It passes, as the "answer"
 * extra, the answer text fixed when the listener was built; QuestionsAdapter2 sets it on option
 * four's formula view.
 */
package app.elterio.ui;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.RelatedAnswers.RelatedAnswers;

public class RelatedAnswerClickListener implements View.OnClickListener {
    public final QuestionsAdapter2 adapter;
    public final String answer;
    public RelatedAnswerClickListener(QuestionsAdapter2 adapter, String answer) {
        this.adapter = adapter;
        this.answer = answer;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, RelatedAnswers.class);
        i.putExtra("answer", answer);
        adapter.context.startActivity(i);
    }
}
