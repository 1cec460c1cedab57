/*
 * Sends the current text of the clicked view as the "answer" extra, starting the screen from the
 * owning adapter's context.
 */
package app.bookmark.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alsavia.myinstitutor.Home.RelatedAnswers.RelatedAnswers;

/**
 * Opens RelatedAnswers for the tapped answer text.
 */
public class RelatedAnswersClickListener implements View.OnClickListener {
    public final QuestionAdapter adapter;

    public RelatedAnswersClickListener(QuestionAdapter ac) {
        this.adapter = ac;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, RelatedAnswers.class);
        // The clicked view must be a TextView, or this cast throws ClassCastException.
        intent.putExtra("answer", ((TextView) v).getText().toString());
        adapter.context.startActivity(intent);
    }
}
