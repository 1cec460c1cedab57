/*
 * Opens DalmerixNoteView with status 1 for the host screen's subject and class.
 */
package app.dalmerix;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.DALMERIX.DALMERIXNotes.DalmerixNoteView;
import com.alsavia.myinstitutor.Home.DALMERIX.DALMERIX_4;
import com.alsavia.myinstitutor.Model.DALMERIXResult;

/**
 * A note row opens the note of the listed subject and class.
 */
public class DalmerixNoteClickListener implements View.OnClickListener {
    public final DalmerixAdapter adapter;
    public final DALMERIXResult result;

    public DalmerixNoteClickListener(DalmerixAdapter adapter, DALMERIXResult result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        // adapter.context must be a DALMERIX_4 or this cast throws ClassCastException; sub_id and
        // cls come from that screen, not from the tapped row, so every note row of one host sends
        // the same extras.
        DALMERIX_4 host = (DALMERIX_4) adapter.context;
        host.startActivity(new Intent(host, DalmerixNoteView.class).putExtra("sub_id", host.subId)
                .putExtra("cls", host.classId).putExtra("status", 1));
    }
}
