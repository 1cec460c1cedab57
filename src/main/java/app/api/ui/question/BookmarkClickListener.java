/*
 * Handles a tap on a question's bookmark star. It copies the tapped question's bookmark type onto
 * the shared adapter and sends the bookmark request by one of three routes, chosen by the
 * adapter's mode flags. It then flips the stored bookmark status at once, without waiting for the
 * reply. Topic mode is checked before LDC mode, so it wins when both flags are set.
 */
package app.api.ui.question;

import android.view.View;

import com.alsavia.myinstitutor.Model.QnAResult;

import app.ApiClient;
import app.api.ApiService;
import app.api.ui.BookmarkPresenter;
import app.api.ui.BookmarkResultCallback;
import app.api.ui.BookmarkStatusCallback;

public class BookmarkClickListener implements View.OnClickListener {

    public final QuestionAdapter adapter;
    public final QnAResult result;
    public final int questionId;
    public final int position;

    public BookmarkClickListener(QuestionAdapter adapter, QnAResult result, int questionId, int position) {
        this.adapter = adapter;
        this.result = result;
        this.questionId = questionId;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Written to the adapter first because every branch below sends adapter.bookmarkType, not
        // the result's own value.
        adapter.bookmarkType = result.getBookmark_type();

        if (adapter.useTopicMode) {
            // The adapter's context must implement BookmarkPresenter.BookmarkView, or this cast
            // throws; the LDC and default routes make the same cast.
            BookmarkPresenter.BookmarkView view = (BookmarkPresenter.BookmarkView) adapter.context;
            ApiClient.getClient().create(ApiService.class).getBookmarkList(
                    "YOUR_API_KEY",
                    adapter.subjectId,
                    adapter.subjectName,
                    adapter.bookmarkType,
                    questionId
            ).enqueue(new BookmarkResultCallback(adapter.selector, view));
        } else if (adapter.useLdcMode) {
            BookmarkPresenter.BookmarkView view = (BookmarkPresenter.BookmarkView) adapter.context;
            ApiClient.getClient().create(ApiService.class).getBookmarkListPsc(
                    "YOUR_API_KEY",
                    adapter.subjectId,
                    adapter.pscType,
                    adapter.examType,
                    adapter.bookmarkType,
                    questionId
            ).enqueue(new BookmarkStatusCallback(adapter.selector, view));
        } else {
            // Default route, taken when neither mode flag is set: the presenter posts the bookmark
            // itself instead of this class enqueuing a call.
            adapter.selector.postBookmark(
                    (BookmarkPresenter.BookmarkView) adapter.context,
                    adapter.subjectId,
                    adapter.bookmarkType,
                    questionId
            );
        }

        // Update UI icon immediately
        if (result.getBookmark_status() == 0) {
            // Status 0 becomes 1 and any other value becomes 0, so a status of 1 toggles to 0 and
            // a status of 2 also becomes 0.
            adapter.questions.get(position).setBookmark_status(1);
        } else {
            adapter.questions.get(position).setBookmark_status(0);
        }
        // Rebinding this position makes onBindViewHolder redraw the star from the flipped status;
        // the flip does not depend on the request's outcome.
        adapter.notifyItemChanged(position);
    }
}
