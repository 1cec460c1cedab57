/*
 * Routes a tapped subject from the plain subject list and records it on the adapter, with no QR
 * branch and no is_audio extra.
 */
package app.home.subjects;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.Subjects.Subjects_2;
import com.alsavia.myinstitutor.Home.Subjects.Subjects_3;
import com.alsavia.myinstitutor.Home.VideoClass.VideoClass;
import com.alsavia.myinstitutor.Model.SubjectsResult;

public class SubjectSelectClickListener implements View.OnClickListener {
    public final SubjectsListAdapter adapter;
    public final SubjectsResult subject;

    public SubjectSelectClickListener(SubjectsListAdapter adapter, SubjectsResult subject) {
        this.adapter = adapter;
        this.subject = subject;
    }

    @Override
    public void onClick(View v) {
        // The adapter keeps the last tapped subject in these fields, which the extras below read.
        adapter.subjectId = subject.getSub_id();
        adapter.subjectGroup = subject.getSub();
        adapter.subjectName = subject.getSub_name();
        // Group 1 opens Subjects_2 whatever the type. Unlike SubjectClickListener, types 15 and 16
        // do not count as video here, so group 2 with type 15 opens Subjects_3.
        if (adapter.subjectGroup == 1) {
            Intent intent = new Intent(adapter.context, Subjects_2.class);
            intent.putExtra("sub_id", adapter.subjectId);
            intent.putExtra("sub_name", adapter.subjectName);
            intent.putExtra("type", adapter.type);
            adapter.context.startActivity(intent);
        } else {
            // types 19 and 20 open the video screen
            Intent intent = new Intent(adapter.context, adapter.type == 19
                    || adapter.type == 20? VideoClass.class : Subjects_3.class);
            intent.putExtra("sub_id", adapter.subjectId);
            intent.putExtra("sub_name", adapter.subjectName);
            intent.putExtra("type", adapter.type);
            adapter.context.startActivity(intent);
        }
    }
}
