/*
 * Opens a subject chosen in SubjectAdapter. It first records the subject's id, kind and name on
 * the adapter. It then starts QuestionAnswer_3 when the kind (sub) is 1, or SelectQuestionNumber
 * for any other value. Both intents carry the adapter's level, type, topic, LDC, PSC type, subject
 * type and exam type as extras.
 */
package app.api.ui.question;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.QuestionAnswer.QuestionAnswer_3;
import com.alsavia.myinstitutor.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.myinstitutor.Model.SubjectsResult;

public class SubjectItemClickListener implements View.OnClickListener {
    public final SubjectAdapter adapter;
    public final SubjectsResult subject;

    public SubjectItemClickListener(SubjectAdapter adapter, SubjectsResult subject) {
        this.adapter = adapter;
        this.subject = subject;
    }

    @Override
    public void onClick(View v) {
        adapter.subId = subject.getSub_id();
        adapter.subType = subject.getSub();
        adapter.subName = subject.getSub_name();

        // A sub of 1 goes straight to the answers screen; for example, 0 or 2 goes to the number
        // picker.
        if (adapter.subType == 1) {
            Intent in = new Intent(adapter.context, QuestionAnswer_3.class);
            in.putExtra("sub_id", adapter.subId);
            in.putExtra("sub_name", adapter.subName);
            in.putExtra("level", adapter.level);
            in.putExtra("type", adapter.type);
            in.putExtra("isTopic", adapter.isTopic);
            in.putExtra("isLDC", adapter.isLdc);
            in.putExtra("pscType", adapter.pscType);
            in.putExtra("subjectType", adapter.subjectType);
            in.putExtra("isTopic", adapter.isTopic);
            in.putExtra("examType", adapter.examType);
            adapter.context.startActivity(in);
        } else {
            Intent in = new Intent(adapter.context, SelectQuestionNumber.class);
            in.putExtra("sub_id", adapter.subId);
            in.putExtra("sub_name", adapter.subName);
            in.putExtra("level", adapter.level);
            in.putExtra("type", adapter.type);
            // Only the number picker gets count_type, always 3, and the status extra below.
            in.putExtra("count_type", 3);
            in.putExtra("isLDC", adapter.isLdc);
            in.putExtra("pscType", adapter.pscType);
            in.putExtra("subjectType", adapter.subjectType);
            in.putExtra("isTopic", adapter.isTopic);
            // status mirrors isTopic as an int: true gives 1 and false gives 0.
            in.putExtra("status", adapter.isTopic ? 1 : 0);
            in.putExtra("examType", adapter.examType);
            adapter.context.startActivity(in);
        }
    }
}
