/*
 * Shows the pop_up_questions menu anchored at the row's button and opens ExamPopup with type 1
 * when menu3 is chosen.
 */
package app.dalmerix;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.PopupMenu;

import com.alsavia.myinstitutor.ExamPopup;
import com.alsavia.myinstitutor.R;

/**
 * The row's menu: "report" opens ExamPopup for the question with type 1 (DALMERIX).
 */
public class QuestionMenuListener implements View.OnClickListener {
    public final DalmerixAdapter adapter;
    public final ImageButton button;
    public final int position;

    public QuestionMenuListener(DalmerixAdapter adapter, ImageButton button, int position) {
        this.adapter = adapter;
        this.button = button;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The question id is read when the menu opens, from the list entry at the position
        // captured at bind time.
        final int conId = adapter.items.get(position).getId();
        PopupMenu popup = new PopupMenu(adapter.context, button);
        popup.inflate(R.menu.pop_up_questions);
        popup.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu3) {
                adapter.context.startActivity(new Intent(adapter.context, ExamPopup.class).putExtra("con_id", conId).putExtra("type", 1));
            }
            // Other menu items do nothing, and returning false leaves the click unconsumed.
            return false;
        });
        popup.show();
    }
}
