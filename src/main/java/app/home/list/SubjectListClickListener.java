/*
 * Handles a tap on a subject row from SubjectListAdapter. It records the subject in the adapter,
 * then opens Capsule_2 for a sub value of 1 and Capsule_3 for any other value.
 */
package app.home.list;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.Capsule.Capsule_2;
import com.alsavia.myinstitutor.Home.Capsule.Capsule_3;
import com.alsavia.myinstitutor.Model.SubjectsResult;

public class SubjectListClickListener implements View.OnClickListener {
    public final SubjectListAdapter adapter;
    public final SubjectsResult subject;

    public SubjectListClickListener(SubjectListAdapter adapter, SubjectsResult subject) {
        this.adapter = adapter;
        this.subject = subject;
    }

    @Override
    public void onClick(View view) {
        adapter.subId = subject.getSub_id();
        adapter.subType = subject.getSub();
        adapter.subName = subject.getSub_name();
        if (adapter.subType == 1) {
            Intent i = new Intent(adapter.context, Capsule_2.class);
            i.putExtra("sub_id", adapter.subId);
            i.putExtra("sub_name", adapter.subName);
            // Capsule_2 gets the adapter's type but, unlike in SubjectAdapterClickListener, no
            // icon.
            i.putExtra("type", adapter.type);
            adapter.context.startActivity(i);

        } else {
            Intent i = new Intent(adapter.context, Capsule_3.class);
            i.putExtra("sub_id", adapter.subId);
            i.putExtra("sub_name", adapter.subName);
            // The status extra of 0 is sent only on this path; SubjectAdapterClickListener sends
            // Capsule_3 no status at all.
            i.putExtra("status", 0);
            adapter.context.startActivity(i);
        }
    }
}
