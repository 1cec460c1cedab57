/*
 * Picks the next screen for a tapped subject and starts it from the adapter's context.
 */
package app.dalmerix;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.DALMERIX.DALMERIXNotes.DalmerixNoteView;
import com.alsavia.myinstitutor.Home.DALMERIX.DALMERIX_3;
import com.alsavia.myinstitutor.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.myinstitutor.Model.SubjectsResult;

/**
 * A subject with children opens DALMERIX_3; a leaf opens its note in notes mode, else the page
 * picker of its questions.
 */
public class SubjectClickListener implements View.OnClickListener {
    public final SubjectAdapter adapter;
    public final SubjectsResult subject;

    public SubjectClickListener(SubjectAdapter adapter, SubjectsResult subject) {
        this.adapter = adapter;
        this.subject = subject;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // A sub value of 1 marks a subject with children; DALMERIX_3 gets its name, the adapter's
        // type and the notes flag.
        if (subject.getSub() == 1) {
            intent = new Intent(adapter.context, DALMERIX_3.class);
            intent.putExtra("sub_name", subject.getSub_name());
            intent.putExtra("type", adapter.type);
            intent.putExtra("isDalmerixNotes", adapter.isNotes);
        } else {
            // Any other sub value is treated as a leaf: notes mode opens DalmerixNoteView,
            // otherwise SelectQuestionNumber opens, both with status 0 and count_type 1. For
            // example, sub 0 with isNotes false opens SelectQuestionNumber with sub_id, cls,
            // status 0 and count_type 1.
            intent = new Intent(adapter.context, adapter.isNotes ? DalmerixNoteView.class : SelectQuestionNumber.class);
            intent.putExtra("status", 0);
            intent.putExtra("count_type", 1);
        }
        intent.putExtra("sub_id", subject.getSub_id());
        intent.putExtra("cls", adapter.cls);
        adapter.context.startActivity(intent);
    }
}
