/*
 * Opens the detail screen for a tapped row in a BookmarkAdapter2 list, reading the row's data from
 * adapter.items at the bind-time position. When courseId equals 6, it stores the file name and
 * heading in the adapter's title and subtitle and sends them to Subjects_4. Any other course id
 * sends the heading and description to Capsule_4.
 */
package app.bookmark.ui;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.Capsule.Capsule_4;
import com.alsavia.myinstitutor.Home.Subjects.Subjects_4;

public class SubjectItemClickListener implements View.OnClickListener {
    public final BookmarkAdapter2 adapter;
    public final int position;

    public SubjectItemClickListener(BookmarkAdapter2 ac, int pos) {
        this.adapter = ac;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        if (adapter.courseId == 6) {
            adapter.title = adapter.items.get(position).getFile_name();
            adapter.subtitle = adapter.items.get(position).getHeading();
            Intent intent = new Intent(adapter.context, Subjects_4.class);
            intent.putExtra("file_name", adapter.title);
            intent.putExtra("heading", adapter.subtitle);
            adapter.context.startActivity(intent);
        } else {
            Intent intent = new Intent(adapter.context, Capsule_4.class);
            intent.putExtra("heading", adapter.items.get(position).getHeading());
            intent.putExtra("description", adapter.items.get(position).getDescription());
            adapter.context.startActivity(intent);
        }
    }
}
