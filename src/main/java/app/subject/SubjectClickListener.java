/*
 * Opens the next screen for a tapped subject and passes the adapter's courseId and subjectType
 * along. The subject's getSub value picks the target: 0 goes to question count selection, and any
 * other value opens ExploreList for that subject.
 */
package app.subject;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Explore.ExploreList;
import com.alsavia.myinstitutor.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.myinstitutor.Model.SubjectsResult;

public class SubjectClickListener implements View.OnClickListener {

    public final SubjectAdapter adapter;
    public final SubjectsResult subject;

    public SubjectClickListener(SubjectAdapter adapter, SubjectsResult subject) {
        this.adapter = adapter;
        this.subject = subject;
    }

    @Override
    public void onClick(View view) {

        if (subject.getSub() == 0) {

            Intent selQueIntent = new Intent(adapter.context, SelectQuestionNumber.class);
            selQueIntent.putExtra("sub_id", subject.getSub_id());
            // type 28 and count_type 4 are fixed values passed unchanged to SelectQuestionNumber.
            selQueIntent.putExtra("type", 28);
            selQueIntent.putExtra("courseId", adapter.courseId);
            selQueIntent.putExtra("count_type", 4);
            selQueIntent.putExtra("subjectType", adapter.subjectType);
            adapter.context.startActivity(selQueIntent);
        }

        else {

            // Here the subject id goes to ExploreList with no type or count extras.
            Intent intent = new Intent(adapter.context, ExploreList.class);
            intent.putExtra("sub_id", subject.getSub_id());
            intent.putExtra("courseId", adapter.courseId);
            intent.putExtra("courseId", adapter.courseId);
            intent.putExtra("subjectType", adapter.subjectType);
            adapter.context.startActivity(intent);
        }
    }
}
