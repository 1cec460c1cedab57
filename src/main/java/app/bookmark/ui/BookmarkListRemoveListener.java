package app.bookmark.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alsavia.myinstitutor.Model.Bm_List_Result;

/**
 * Asks Yes/No, then removes one bookmarked question of a QuestionAdapter3 and tells the server.
 * The row is found by object at tap time, since positions shift after each removal.
 */
public class BookmarkListRemoveListener implements View.OnClickListener {
    public final QuestionAdapter3 adapter;
    public final Bm_List_Result result;

    /**
     * position is not kept; the row is found by object when Yes is pressed.
     */
    public BookmarkListRemoveListener(QuestionAdapter3 adapter, Bm_List_Result result, int position) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(adapter.context)
                .setTitle("Remove Item")
                .setMessage("Do you want to remove this from your bookmarked list ?")
                .setNegativeButton("No", null)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Finds the row by object, with -1 meaning it was already removed, so the
                        // request is not sent a second time.
                        int index = adapter.results.indexOf(result);
                        if (index < 0) return;
                        // Removed locally before the server replies; the outcome reaches
                        // adapter.listener only.
                        adapter.results.remove(index);
                        // variant holds the user id; the row carries its own bookmark type
                        adapter.adapterHelper.requestBookmark(adapter.listener, adapter.variant,
                                result.getBookmark_type(), result.getId());
                        // Only the removed row is notified, since this listener holds the object,
                        // not its position.
                        adapter.notifyItemRemoved(index);
                    }
                })
                .show();
    }
}
