/*
 * Opens the pop_up_questions popup menu next to a note row's more button. When the menu3 item is
 * chosen, it starts ExamPopup for that note with con_id set to the note id and type set to 6.
 */
package app.home.subjects;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.PopupMenu;

import com.alsavia.myinstitutor.ExamPopup;
import com.alsavia.myinstitutor.R;

public class NotesMoreClickListener implements View.OnClickListener {
    public final NotesAdapter adapter;
    public final ImageButton button;
    public final int position;

    public NotesMoreClickListener(NotesAdapter adapter, int position, ImageButton button) {
        this.adapter=adapter;
        this.position=position;
        this.button=button;
    }

    @Override
    public void onClick(View v) {
        // The note id is read at click time from the adapter's list at the stored position, not
        // captured when the row was bound.
        final int notesId = adapter.notes.get(position).getNotes_id();
        PopupMenu popupMenu = new PopupMenu(adapter.context,button);
        popupMenu.inflate(R.menu.pop_up_questions);
        popupMenu.setOnMenuItemClickListener(
                new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        if(item.getItemId() == R.id.menu3) {
                            Intent intent = new Intent(adapter.context, ExamPopup.class);
                            intent.putExtra("con_id", notesId);
                            intent.putExtra("type", 6);
                            adapter.context.startActivity(intent);}
                        // false is returned for every item, including menu3 after ExamPopup has
                        // been started.
                        return false;
                    }
                });
        popupMenu.show();

    }
}
