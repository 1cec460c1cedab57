/*
 * Opens the Pq_Sub_2 screen for the tapped subject. It passes the subject id as a string under
 * sub_id, plus the adapter's exam id and level unchanged.
 */
package app.elterio.ui;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.PreviousQuestions.Pq_Sub_2;
import com.alsavia.myinstitutor.Model.SubjectsResult;

public class SubjectClickListener implements View.OnClickListener {
    public final SubjectsAdapter adapter;
    public final SubjectsResult subject;
    public SubjectClickListener(SubjectsAdapter adapter, SubjectsResult subject) {
        this.adapter = adapter;
        this.subject = subject;
    }


    @Override
    public void onClick(View v) {
        // The id is written into the shared adapter field before it is used, so
        // SubjectsAdapter.subId holds the last tapped subject until the next tap.
        adapter.subId = String.valueOf(subject.getSub_id());
        Intent intent = new Intent(adapter.context, Pq_Sub_2.class);
        intent.putExtra("sub_id", adapter.subId);
        intent.putExtra("id", adapter.examId);
        intent.putExtra("level", adapter.level);
        adapter.context.startActivity(intent);
    }
}
