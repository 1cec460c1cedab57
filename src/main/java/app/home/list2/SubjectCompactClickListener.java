/*
 * Handles a tap on a subject row of SubjectsCompactAdapter. It stores the subject's id, flag and
 * name in the adapter, then starts VideosSub_2 or Videos. The two screens are chosen the same way
 * as for the full subject list, but the log line here shows only the id and flag.
 */
package app.home.list2;

import util.ViewHelper;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alsavia.myinstitutor.Home.Videos.Videos;
import com.alsavia.myinstitutor.Home.Videos.VideosSub_2;
import com.alsavia.myinstitutor.Model.SubjectsResult;

public class SubjectCompactClickListener implements View.OnClickListener {
    public final SubjectsResult subject;
    public final SubjectsCompactAdapter adapter;

    public SubjectCompactClickListener(SubjectsCompactAdapter adapter, SubjectsResult subject) {
        this.adapter = adapter;
        this.subject = subject;
    }

    @Override
    public void onClick(View v) {
        // Set first, because the intent extras below read these adapter fields rather than the
        // subject object.
        adapter.subId = subject.getSub_id();
        adapter.subFlag = subject.getSub();
        adapter.subName = subject.getSub_name();
        Log.e("TAG", ViewHelper.newBuilder("onClick: sub_id: ").append(adapter.subId).append("    sub: ")
                .append(adapter.subFlag).toString());

        Intent intent;
        // Only a flag equal to 1 reaches VideosSub_2, and only that screen receives type. Every
        // other value, such as 0 or 2, goes to Videos.
        if (adapter.subFlag == 1) {
            intent = new Intent(adapter.context, VideosSub_2.class);
            intent.putExtra("sub_id", adapter.subId);
            intent.putExtra("sub_name", adapter.subName);
            intent.putExtra("type", adapter.type);
            adapter.context.startActivity(intent);
        } else {
            intent = new Intent(adapter.context, Videos.class);
            intent.putExtra("sub_id", adapter.subId);
            intent.putExtra("sub_name", adapter.subName);
            adapter.context.startActivity(intent);
        }
    }
}
