/*
 * Opens a popup menu anchored to a row's button. When the menu3 entry is chosen, it starts
 * ExamPopup for the item that row was bound to, passing that item's id and a type of 1.
 */
package app.bookmark.ui;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.PopupMenu;

import com.alsavia.myinstitutor.ExamPopup;
import com.alsavia.myinstitutor.R;

public class QuestionMenuClickListener2 implements View.OnClickListener {
    public final QuestionAdapter adapter;
    public final ImageButton button;
    public final int position;
    private final int conId;

    /**
     * position must be a valid index into adapter.items when the listener is created, because the
     * item's id is read here.
     */
    public QuestionMenuClickListener2(QuestionAdapter adapter, ImageButton button, int position) {
        this.adapter = adapter;
        this.button = button;
        this.position = position;
        this.conId = adapter.items.get(position).getId();
    }

    @Override
    public void onClick(View view) {
        PopupMenu popup = new PopupMenu(adapter.context, button);
        popup.inflate(R.menu.pop_up_questions);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu3) {
                    // The id is taken from the item bound to this row, so later list changes
                    // do not affect which item is opened.
                    int con_id = conId;
                    Intent intent = new Intent(adapter.context, ExamPopup.class);
                    intent.putExtra("con_id", con_id);
                    intent.putExtra("type", 1);
                    adapter.context.startActivity(intent);
                }
                // Returning false reports the menu click as not consumed, and this holds for every
                // menu item.
                return false;
            }
        });
        popup.show();
    }
}
