/*
 * Opens the exam history screen for one attended exam from the adapter's context, passing the
 * result's id as psc_exam_id and isPsc as true.
 */
package app.sidemenu.exams;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.SyneFen.TodaysExam_History;
import com.alsavia.myinstitutor.Model.AllKeralaExamResult;

public class AttendedClickListener implements View.OnClickListener {
    public final AllKeralaExamAdapter adapter;
    public final AllKeralaExamResult result;

    public AttendedClickListener(AllKeralaExamAdapter adapter, AllKeralaExamResult result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        Intent intent1 = new Intent(adapter.context,TodaysExam_History.class);
        intent1.putExtra("psc_exam_id",result.getId());
        intent1.putExtra("isPsc",true);
        adapter.context.startActivity(intent1);
    }
}
