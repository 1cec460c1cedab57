/*
 * Starts the rank list screen for one exam when its row is tapped, passing that exam's id.
 */
package app.ranking;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.SideMenu.RankList.RankList;

public class ExamClickListener implements View.OnClickListener {
    public final int position;
    public final ExamListAdapter adapter;

    public ExamClickListener(ExamListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // The list is read at click time, so if the adapter's items are replaced, the stored
        // position indexes the new list.
        String examId = adapter.items.get(position).getId();
        intent = new Intent(adapter.context, RankList.class);
        // The id arrives as text; a non-numeric id makes parseInt throw NumberFormatException
        // before the screen opens.
        intent.putExtra("exam_id", Integer.parseInt(examId));
        adapter.context.startActivity(intent);
    }
}
