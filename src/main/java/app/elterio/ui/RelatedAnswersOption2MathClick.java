/*
 * Opens RelatedAnswers when the math view of option 2 is tapped. QuestionsAdapter attaches this
 * listener only when option 2 equals the answer.
 */
package app.elterio.ui;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.RelatedAnswers.RelatedAnswers;

public class RelatedAnswersOption2MathClick implements View.OnClickListener {
    public final QuestionsAdapter adapter;
    public final String answer;

    public RelatedAnswersOption2MathClick(final QuestionsAdapter adapter, final String answer) {
        this.adapter = adapter;
        this.answer = answer;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, RelatedAnswers.class);
        // The answer string sent is the one matched against the options when the row was bound.
        intent.putExtra("answer", this.answer);
        this.adapter.context.startActivity(intent);
    }
}
