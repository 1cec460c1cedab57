package app.dalmerix;

import android.content.Context;

import com.alsavia.myinstitutor.Model.SubjectsResult;

import java.util.ArrayList;

/**
 * The child subjects of a DALMERIX subject (never from today's list).
 */
public class PlainSubjectAdapter extends SubjectAdapter {

    public PlainSubjectAdapter(ArrayList<SubjectsResult> subjects, Context context, int cls, int type, boolean isNotes) {
        // isToday is always false here; the other arguments pass through to SubjectAdapter
        // unchanged.
        super(subjects, context, cls, type, isNotes, false);
    }
}
