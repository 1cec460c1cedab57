/*
 * Shows the overflow popup for one question row. When the menu3 item is chosen, it starts
 * ExamPopup with the question's id as con_id and a type of 4.
 */
package app.api.ui.question;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.PopupMenu;

import com.alsavia.myinstitutor.ExamPopup;
import com.alsavia.myinstitutor.R;

public class QuestionMenuClickListener implements View.OnClickListener {

    public final QuestionAdapter adapter;
    public final int position;
    public final ImageButton button;

    public QuestionMenuClickListener(QuestionAdapter adapter, int position, ImageButton button) {
        this.adapter = adapter;
        this.position = position;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // The id is read when the menu opens, from the position captured at bind time, and kept
        // final for the item handler.
        final int conId = adapter.questions.get(position).getId();
        PopupMenu popup = new PopupMenu(adapter.context, button);
        popup.inflate(R.menu.pop_up_questions);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu3) {
                    Intent in = new Intent(adapter.context, ExamPopup.class);
                    in.putExtra("con_id", conId);
                    in.putExtra("type", 4);
                    adapter.context.startActivity(in);
                }
                // Returning false reports the click as not consumed, for every item including
                // menu3.
                return false;
            }
        });
        popup.show(); //showing pop up menu
    }
}
