/*
 * Handles a tap on a subject row from SubjectAdapter. It records the subject in the adapter, then
 * opens Capsule_2 when the subject's sub value is 1 and Capsule_3 otherwise.
 */
package app.home.list;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.Capsule.Capsule_2;
import com.alsavia.myinstitutor.Home.Capsule.Capsule_3;
import com.alsavia.myinstitutor.Model.SubjectsResult;

public class SubjectAdapterClickListener implements View.OnClickListener {
    public final SubjectAdapter adapter;
    public final SubjectsResult subject;

    public SubjectAdapterClickListener(SubjectAdapter adapter, SubjectsResult subject) {
        this.adapter = adapter;
        this.subject = subject;
    }

    @Override
    public void onClick(View view) {
        adapter.subId = subject.getSub_id();
        adapter.subType = subject.getSub();
        adapter.subName = subject.getSub_name();
        // Only the Capsule_2 branch uses the icon.
        String icon = subject.getIcon();
        if (adapter.subType == 1) {
            Intent i = new Intent(adapter.context, Capsule_2.class);
            i.putExtra("sub_id", adapter.subId);
            i.putExtra("sub_name", adapter.subName);
            // type is the value the adapter was constructed with, not anything read from the
            // subject.
            i.putExtra("type", adapter.type);
            i.putExtra("icon", icon);
            adapter.context.startActivity(i);

        } else {
            // Any sub value other than 1 lands here, such as 0 or 2, and Capsule_3 gets only the
            // id and name, with no type or icon.
            Intent i = new Intent(adapter.context, Capsule_3.class);
            i.putExtra("sub_id", adapter.subId);
            i.putExtra("sub_name", adapter.subName);
            adapter.context.startActivity(i);
        }
    }
}
