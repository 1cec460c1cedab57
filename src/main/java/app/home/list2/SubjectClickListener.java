/*
 * Handles a tap on a subject row by copying the tapped subject's id, flag and name into public
 * fields of its SubjectsAdapter, logging them, and starting a videos screen chosen by that flag.
 * Both screens get their extras from the adapter fields just written, and the adapter supplies the
 * context used to start them.
 */
package app.home.list2;

import util.ViewHelper;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alsavia.myinstitutor.Home.Videos.Videos;
import com.alsavia.myinstitutor.Home.Videos.VideosSub_2;
import com.alsavia.myinstitutor.Model.SubjectsResult;

public class SubjectClickListener implements View.OnClickListener {
    public final SubjectsResult subject;
    public final SubjectsAdapter adapter;

    public SubjectClickListener(SubjectsAdapter adapter, SubjectsResult subject) {
        this.adapter = adapter;
        this.subject = subject;
    }

    @Override
    public void onClick(View v) {
        // These fields are written before the intent is built because both branches read the
        // values back from the adapter, not from subject.
        adapter.subId = subject.getSub_id();
        adapter.subFlag = subject.getSub();
        adapter.subName = subject.getSub_name();
        Log.e("TAG", ViewHelper.newBuilder("onClick: sub_id: ").append(adapter.subId).append("    sub: ")
                .append(adapter.subFlag).append("   subname: ").append(adapter.subName).append("  type: ").append(adapter.type).toString());
        Intent intent;
        // A flag of 1 opens VideosSub_2 and also passes the adapter's type. Any other value, for
        // example 0, opens Videos with only the id and name.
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
