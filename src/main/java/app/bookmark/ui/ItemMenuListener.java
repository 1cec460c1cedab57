/*
 * Opens a popup menu anchored at a row's button in a BookmarkAdapter2 list; choosing the menu3
 * item starts ExamPopup with that row's id as con_id and type 6.
 */
package app.bookmark.ui;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.PopupMenu;

import com.alsavia.myinstitutor.ExamPopup;
import com.alsavia.myinstitutor.R;

public class ItemMenuListener implements View.OnClickListener {
    public final BookmarkAdapter2 adapter;
    public final int position;
    public final ImageButton button;

    public ItemMenuListener(BookmarkAdapter2 ac, int pos, ImageButton btn) {
        this.adapter = ac;
        this.position = pos;
        this.button = btn;
    }

    @Override
    public void onClick(View v) {
        // The id is read at tap time from the position captured at bind time, so that position
        // must still be valid in adapter.items.
        final int id = adapter.items.get(position).getId();
        PopupMenu popup = new PopupMenu(adapter.context, button);
        popup.inflate(R.menu.pop_up_questions);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu3) {
                    Intent intent = new Intent(adapter.context, ExamPopup.class);
                    intent.putExtra("con_id", id);
                    intent.putExtra("type", 6);
                    adapter.context.startActivity(intent);
                }
                // Returning false marks the menu click as not consumed, for menu3 as well.
                return false;
            }
        });
        popup.show();
    }
}
