/*
 * Opens the RelatedAnswers screen, passing the answer string this listener was built with as the
 * "answer" extra.
 */
package app.elterio.ui;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.RelatedAnswers.RelatedAnswers;

public class RelatedAnswersLinkListener implements View.OnClickListener {
    public final String answer;
    public final QuestionsAdapter adapter;

    public RelatedAnswersLinkListener(QuestionsAdapter adapter, String answer) {
        this.adapter = adapter;
        this.answer = answer;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, RelatedAnswers.class);
        // The answer is fixed when the listener is created, so later changes to the adapter do not
        // affect what is sent.
        intent.putExtra("answer", this.answer);
        adapter.context.startActivity(intent);
    }
}
