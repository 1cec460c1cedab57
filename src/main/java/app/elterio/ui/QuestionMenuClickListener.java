/*
 * Shows a popup menu anchored at a question's menu button. Choosing the item with id menu3 opens
 * ExamPopup with the question's id as con_id and type 2; other items start nothing.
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

public class QuestionMenuClickListener implements View.OnClickListener {
    public final QuestionsAdapter2 adapter;
    public final Pq_Questions_Result result;
    public final ImageButton menuButton;

    public QuestionMenuClickListener(final QuestionsAdapter2 adapter, final Pq_Questions_Result result, final ImageButton menuButton) {
        this.adapter = adapter;
        this.result = result;
        this.menuButton = menuButton;
    }

    @Override
    public void onClick(View view) {
        // The id is read once, when the menu is opened, and the menu callback captures it.
        final int questionId = this.result.getId();
        // The menu is anchored to the button given at construction rather than to the clicked
        // view.
        final PopupMenu popupMenu = new PopupMenu(this.adapter.context, this.menuButton);
        popupMenu.inflate(R.menu.pop_up_questions);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.menu3) {
                    Intent intent = new Intent(QuestionMenuClickListener.this.adapter.context, ExamPopup.class);
                    intent.putExtra("con_id", questionId);
                    intent.putExtra("type", 2);
                    QuestionMenuClickListener.this.adapter.context.startActivity(intent);
                }
                // Returning false reports the click as not consumed, for menu3 as well as for
                // every other item.
                return false;
            }
        });
        popupMenu.show();
    }
}
