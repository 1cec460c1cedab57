/*
 * Toggles a past question's bookmark when its icon is tapped. It posts the change through
 * adapter.helper, flips the stored status in the adapter's list and redraws that row. Two
 * positions are kept: position goes to postBookmark, and itemPosition indexes adapter.questions.
 */
package app.elterio.ui;

import android.view.View;

import app.api.ui.BookmarkPresenter;

import com.alsavia.myinstitutor.Model.Pq_Questions_Result;

public class PqQuestionBookmarkListener implements View.OnClickListener {
    public final int position;
    public final Pq_Questions_Result question;
    public final QuestionsAdapter adapter;
    public final int itemPosition;

    public PqQuestionBookmarkListener(QuestionsAdapter adapter, int position, Pq_Questions_Result question, int itemPosition) {
        this.adapter = adapter;
        this.position = position;
        this.question = question;
        this.itemPosition = itemPosition;
    }

    @Override
    public void onClick(View view) {
        // adapter.context is cast to BookmarkPresenter.BookmarkView, so the adapter's context must
        // implement that interface or this line throws ClassCastException.
        adapter.helper.postBookmark((BookmarkPresenter.BookmarkView) adapter.context, adapter.mode, 2, this.position);
        // The status is read from the captured question but written to
        // questions.get(itemPosition). A status of 0 becomes 1, and any other value becomes 0.
        if (question.getBookmark_status() == 0) {
            adapter.questions.get(itemPosition).setBookmark_status(1);
        } else {
            adapter.questions.get(itemPosition).setBookmark_status(0);
        }
        // notifyItemChanged rebinds only this row, so its bookmark icon reflects the new status.
        adapter.notifyItemChanged(itemPosition);
    }
}
