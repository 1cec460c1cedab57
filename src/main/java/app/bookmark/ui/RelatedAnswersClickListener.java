package app.bookmark.ui;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.RelatedAnswers.RelatedAnswers;

/**
 * Opens RelatedAnswers for any answer tap.
 */
public class RelatedAnswersClickListener implements View.OnClickListener {
    public final QuestionAdapter adapter;

    public RelatedAnswersClickListener(QuestionAdapter ac) {
        this.adapter = ac;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, RelatedAnswers.class);
        // The "answer" extra is always null here, so the target screen gets no answer text.
        intent.putExtra("answer", (String) null);
        adapter.context.startActivity(intent);
    }
}
