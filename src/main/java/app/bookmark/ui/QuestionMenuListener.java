/*
 * Opens a popup menu anchored at a video row's more button; choosing menu3 starts ExamPopup with
 * the video's id as con_id and type 5. Unlike ItemMenuListener, it takes the id from the bound
 * Bm_List_Result rather than a list position.
 */
package app.bookmark.ui;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.PopupMenu;

import com.alsavia.myinstitutor.ExamPopup;
import com.alsavia.myinstitutor.Model.Bm_List_Result;
import com.alsavia.myinstitutor.R;

public class QuestionMenuListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final Bm_List_Result result;
    public final ImageButton button;

    public QuestionMenuListener(VideoAdapter ac, Bm_List_Result r, ImageButton btn) {
        this.adapter = ac;
        this.result = r;
        this.button = btn;
    }

    @Override
    public void onClick(View v) {
        final int id = result.getId();
        PopupMenu popup = new PopupMenu(adapter.context, button);
        popup.inflate(R.menu.pop_up_questions);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu3) {
                    Intent intent = new Intent(adapter.context, ExamPopup.class);
                    intent.putExtra("con_id", id);
                    intent.putExtra("type", 5);
                    adapter.context.startActivity(intent);
                }
                // Returning false marks the click as not consumed in every case.
                return false;
            }
        });
        popup.show();
    }
}
