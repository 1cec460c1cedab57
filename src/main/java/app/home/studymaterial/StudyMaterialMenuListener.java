/*
 * Shows a popup menu from a row's more button. When its menu3 item is picked, it opens ExamPopup
 * for that row's material id.
 */
package app.home.studymaterial;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.PopupMenu;

import com.alsavia.myinstitutor.ExamPopup;
import com.alsavia.myinstitutor.R;

public class StudyMaterialMenuListener implements View.OnClickListener {
    public final StudyMaterialAdapter adapter;
    public final int position;
    public final ImageButton moreButton;

    public StudyMaterialMenuListener(StudyMaterialAdapter adapter, int position, ImageButton moreButton) {
        this.adapter = adapter;
        this.position = position;
        this.moreButton = moreButton;
    }

    @Override
    public void onClick(View v) {
        // The id is read when the button is tapped, before the menu shows, and the inner listener
        // uses that captured value.
        final int conId = adapter.materials.get(position).getId();
        PopupMenu pop = new PopupMenu(adapter.context, moreButton);
        pop.inflate(R.menu.pop_up_questions);
        pop.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu3) {
                    Intent intent = new Intent(adapter.context, ExamPopup.class);
                    intent.putExtra("con_id", conId);
                    // ExamPopup receives type 6 from this listener for every row.
                    intent.putExtra("type", 6);
                    adapter.context.startActivity(intent);
                }
                // Returns false for every item, menu3 included, which reports the click as not
                // consumed.
                return false;
            }
        });

        pop.show();
    }
}
