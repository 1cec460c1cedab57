/*
 * Shows a popup menu anchored to a question's menu button. Choosing menu3 opens ExamPopup with the
 * question's id as con_id and type 2. Other menu items have no action here.
 */
package app.elterio.ui;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.PopupMenu;

import com.alsavia.myinstitutor.ExamPopup;
import com.alsavia.myinstitutor.Model.Pq_Questions_Result;
import com.alsavia.myinstitutor.R;

public class PqQuestionMenuListener implements View.OnClickListener {
    public final QuestionsAdapter adapter;
    public final Pq_Questions_Result question;
    public final ImageButton button;

    public PqQuestionMenuListener(QuestionsAdapter adapter, Pq_Questions_Result question, ImageButton button) {
        this.adapter = adapter;
        this.question = question;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // The id is copied into a final local so the anonymous menu listener can read it after
        // this method returns.
        final int con_id = question.getId();
        // The popup is anchored to the button given at construction, not necessarily the clicked
        // view v.
        PopupMenu popup = new PopupMenu(adapter.context, button);
        popup.inflate(R.menu.pop_up_questions);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu3) {
                    Intent intent = new Intent(adapter.context, ExamPopup.class);
                    intent.putExtra("con_id", con_id);
                    intent.putExtra("type", 2);
                    adapter.context.startActivity(intent);
                }
                // false is returned for every item, including menu3, so each click is reported as
                // not consumed.
                return false;
            }
        });
        popup.show();
    }
}
