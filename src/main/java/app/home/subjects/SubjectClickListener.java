/*
 * Routes a tapped subject to the next screen and records it on the adapter first. In QR mode every
 * subject opens SelectQuestionNumber. Otherwise the subject group and the adapter's type choose
 * between Subjects_2, Subjects_3 and VideoClass.
 */
package app.home.subjects;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.myinstitutor.Home.Subjects.Subjects_2;
import com.alsavia.myinstitutor.Home.Subjects.Subjects_3;
import com.alsavia.myinstitutor.Home.VideoClass.VideoClass;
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
        // These adapter fields keep the last tapped subject and are read back below to fill the
        // extras.
        adapter.subjectId = subject.getSub_id();
        adapter.subjectGroup = subject.getSub();
        adapter.subjectName = subject.getSub_name();
        if(adapter.qrMode){
            // The group is ignored in QR mode. count_type is fixed at 10, and qrCode comes from
            // the adapter's constructor.
            Intent intent = new Intent(adapter.context, SelectQuestionNumber.class);
            intent.putExtra("sub_id", adapter.subjectId);
            intent.putExtra("qrCode", adapter.qrCode);
            intent.putExtra("count_type", 10);
            adapter.context.startActivity(intent);
        } else {
            // Group 1 always goes to Subjects_2, even for a video type. For example, group 1 with
            // type 15 opens Subjects_2, group 2 with type 15 opens VideoClass, and group 2 with
            // type 3 opens Subjects_3.
            if (adapter.subjectGroup == 1) {
                Intent intent = new Intent(adapter.context, Subjects_2.class);
                intent.putExtra("sub_id", adapter.subjectId);
                intent.putExtra("sub_name", adapter.subjectName);
                intent.putExtra("type", adapter.type);
                intent.putExtra("is_audio", adapter.audio);
                adapter.context.startActivity(intent);
            } else {
                // types 15, 16, 19 and 20 open the video screen
                Intent intent = new Intent(adapter.context, adapter.type == 15
                        || adapter.type == 16
                        || adapter.type == 19
                        || adapter.type == 20 ? VideoClass.class : Subjects_3.class);
                intent.putExtra("sub_id", adapter.subjectId);
                intent.putExtra("sub_name", adapter.subjectName);
                intent.putExtra("type", adapter.type);
                intent.putExtra("is_audio", adapter.audio);
                adapter.context.startActivity(intent);
            }
        }
    }
}
