/*
 * Asks for confirmation before removing one bookmarked question from a QuestionAdapter. On Yes it
 * drops the item from the adapter's list, sends the bookmark request through the adapter's
 * repository and notifies the RecyclerView of the removed index.
 */
package app.bookmark.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alsavia.myinstitutor.Model.Bm_List_Result;

public class RemoveBookmarkListener implements View.OnClickListener {
    public final QuestionAdapter adapter;
    public final Bm_List_Result result;
    public final int id;
    public final int position;

    public RemoveBookmarkListener(QuestionAdapter ac, Bm_List_Result r, int id, int position) {
        this.adapter = ac;
        this.result = r;
        this.id = id;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setTitle("Remove Item");
        builder.setMessage("Do you want to remove this from your bookmarked list ?");
        builder.setNegativeButton("No", null);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The index is looked up at confirm time rather than taken from the bound
                // position, because earlier removals shift positions. A negative index means the
                // item is already gone, so no second request is sent.
                int index = adapter.items.indexOf(result);
                if (index < 0) return;
                adapter.items.remove(result);
                adapter.dialogHelper.requestBookmark((BookmarkRepository.BookmarkCallback) adapter.context, adapter.type, result.getBookmark_type(), id);
                adapter.notifyItemRemoved(index);
            }
        });
        builder.show();
    }
}
