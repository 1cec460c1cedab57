/*
 * Opens RelatedAnswers with the stored answer string as the "answer" extra.
 */
package app.elterio.ui;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.RelatedAnswers.RelatedAnswers;

public class RelatedAnswersOpenListener implements View.OnClickListener {
    public final QuestionsAdapter adapter;
    public final String answer;

    public RelatedAnswersOpenListener(QuestionsAdapter adapter, String answer) {
        this.adapter = adapter;
        this.answer = answer;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, RelatedAnswers.class);
        // The screen opened and the extra key are the same as in RelatedAnswersLinkListener.
        intent.putExtra("answer", answer);
        adapter.context.startActivity(intent);
    }
}
