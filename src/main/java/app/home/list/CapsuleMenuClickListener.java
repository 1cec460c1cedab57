/*
 * Opens the overflow menu for one capsule row, anchored to that row's more button. Choosing the
 * menu3 item starts ExamPopup with the capsule id and type 3, and other items do nothing here.
 */
package app.home.list;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.PopupMenu;

import com.alsavia.myinstitutor.ExamPopup;
import com.alsavia.myinstitutor.R;

public class CapsuleMenuClickListener implements View.OnClickListener {
    public final CapsuleAdapter adapter;
    public final int position;
    public final ImageButton moreButton;

    public CapsuleMenuClickListener(CapsuleAdapter adapter, int position, ImageButton moreButton) {
        this.adapter = adapter;
        this.position = position;
        this.moreButton = moreButton;
    }

    @Override
    public void onClick(View view) {
        // The id is read once when the menu opens, so the item handler keeps using that value even
        // if the list changes later.
        final int capsuleId = adapter.capsules.get(position).getCapsules_id();
        // Anchoring to the stored button, and not to the clicked view, places the popup at that
        // row's more icon.
        PopupMenu popup = new PopupMenu(adapter.context, moreButton);

        popup.inflate(R.menu.pop_up_questions);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu3) {
                    Intent i = new Intent(adapter.context, ExamPopup.class);
                    i.putExtra("con_id", capsuleId);
                    i.putExtra("type", 3);
                    adapter.context.startActivity(i);
                }
                // Returning false reports the item click as not consumed, for any item, menu3
                // included.
                return false;
            }
        });
        popup.show();
    }
}
