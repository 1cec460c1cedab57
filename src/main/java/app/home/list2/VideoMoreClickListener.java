/*
 * Shows a popup menu anchored to a video row's more button. When its menu3 entry is chosen, it
 * starts ExamPopup with the video id as con_id and a type of 5. The adapter is used only for its
 * context.
 */
package app.home.list2;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.PopupMenu;

import com.alsavia.myinstitutor.ExamPopup;
import com.alsavia.myinstitutor.Model.VideosResult;
import com.alsavia.myinstitutor.R;

public class VideoMoreClickListener implements View.OnClickListener {
    public final VideosAdapter adapter;
    public final VideosResult video;
    public final ImageButton moreButton;

    public VideoMoreClickListener(VideosAdapter adapter, VideosResult video, ImageButton moreButton) {
        this.adapter = adapter;
        this.video = video;
        this.moreButton = moreButton;
    }

    @Override
    public void onClick(View v) {
        // Read when the button is tapped and captured by the menu callback, so the id stays fixed
        // even if the menu is answered later.
        int id = video.getId();
        PopupMenu popup = new PopupMenu(adapter.context, moreButton);
        popup.inflate(R.menu.pop_up_questions);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                MenuItem item1 = item;
                if (item1.getItemId() == R.id.menu3) {
                    Intent intent = new Intent(adapter.context, ExamPopup.class);
                    intent.putExtra("con_id", id);
                    intent.putExtra("type", 5);
                    adapter.context.startActivity(intent);
                }
                // Returning false tells PopupMenu the click was not consumed, even when menu3 has
                // already started ExamPopup.
                return false;
            }
        });
        popup.show();
    }
}
