/*
 * Handles a tap on a question's bookmark button. It sends a bookmark request through the adapter's
 * helper, flips the stored bookmark status of the row at userSolutionPosition between 0 and 1, and
 * asks the adapter to rebind that row so its icon follows.
 */
package app.elterio.ui;

import android.view.View;

import app.api.ui.BookmarkPresenter;

import com.alsavia.myinstitutor.Model.Pq_Questions_Result;

public class BookmarkClickListener implements View.OnClickListener {
    public final QuestionsAdapter2 adapter;
    public final int userSolutionTestId;
    public final Pq_Questions_Result result;
    public final int userSolutionPosition;

    public BookmarkClickListener(final QuestionsAdapter2 adapter, final int userSolutionTestId, final Pq_Questions_Result result, final int userSolutionPosition) {
        this.adapter = adapter;
        this.userSolutionTestId = userSolutionTestId;
        this.result = result;
        this.userSolutionPosition = userSolutionPosition;
    }

    @Override
    public void onClick(View view) {
        QuestionsAdapter2 pq_questionsAdapter = this.adapter;
        // The adapter's context is cast to BookmarkPresenter.BookmarkView, so that context must
        // implement the interface or the click throws ClassCastException.
        pq_questionsAdapter.helper.postBookmark((BookmarkPresenter.BookmarkView) pq_questionsAdapter.context, pq_questionsAdapter.sourceId, 2, this.userSolutionTestId);
        // The new value comes from the result captured when the row was bound: 0 becomes 1, and
        // any other value, such as 1 or 2, becomes 0.
        if (this.result.getBookmark_status() == 0) {
            this.adapter.questions.get(this.userSolutionPosition).setBookmark_status(1);
        } else {
            this.adapter.questions.get(this.userSolutionPosition).setBookmark_status(0);
        }
        this.adapter.notifyItemChanged(this.userSolutionPosition);
    }
}
