/*
 * Handles a tap on a subject row from SubjectListAdapter. It copies the subject's id, kind and
 * name into the adapter's shared fields, then starts one of two screens with the adapter's filter
 * settings as extras. A sub value of 1 opens QuestionAnswer_3 directly; any other value opens
 * SelectQuestionNumber, which also receives count_type 3. Apart from that extra, both intents
 * carry the same keys.
 */
package app.api.ui.question;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.QuestionAnswer.QuestionAnswer_3;
import com.alsavia.myinstitutor.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.myinstitutor.Model.SubjectsResult;

public class QuestionSubjectClickListener implements View.OnClickListener {

    public final SubjectListAdapter adapter;
    public final SubjectsResult subject;

    public QuestionSubjectClickListener(SubjectListAdapter adapter, SubjectsResult subject) {
        this.adapter = adapter;
        this.subject = subject;
    }

    @Override
    public void onClick(View v) {
        // Stored on the adapter instead of in locals, so the last tapped subject stays readable
        // from the adapter after the tap.
        adapter.subId = subject.getSub_id();
        adapter.subType = subject.getSub();
        adapter.subName = subject.getSub_name();
        // For example, a subject with sub 1 opens the answers screen, while one with sub 0 or 2
        // opens the number picker.
        if (adapter.subType == 1) {
            Intent in = new Intent(adapter.context, QuestionAnswer_3.class);
            in.putExtra("sub_id", adapter.subId);
            in.putExtra("sub_name", adapter.subName);
            in.putExtra("level", adapter.level);
            in.putExtra("type", adapter.type);
            in.putExtra("isLDC", adapter.isLdc);
            in.putExtra("pscType", adapter.pscType);
            in.putExtra("isTopic", adapter.isTopic);
            in.putExtra("subjectType", adapter.subjectType);
            in.putExtra("examType", adapter.examType);
            adapter.context.startActivity(in);
        } else {
            Intent in = new Intent(adapter.context, SelectQuestionNumber.class);
            in.putExtra("sub_id", adapter.subId);
            in.putExtra("sub_name", adapter.subName);
            in.putExtra("level", adapter.level);
            in.putExtra("type", adapter.type);
            in.putExtra("subjectType", adapter.subjectType);
            in.putExtra("isTopic", adapter.isTopic);
            // Only the number-picker branch sends count_type, always as 3.
            in.putExtra("count_type", 3);
            in.putExtra("isLDC", adapter.isLdc);
            in.putExtra("pscType", adapter.pscType);
            in.putExtra("examType", adapter.examType);
            adapter.context.startActivity(in);
        }
    }
}
