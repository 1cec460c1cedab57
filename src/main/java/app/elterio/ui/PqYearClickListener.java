/*
 * Opens Pq_Sub_4 for a tapped year, storing the year id on a PqYearAdapter2 and sending it with
 * values taken from that adapter. The extras are filled from adapter fields whose names differ
 * from the keys: pqexam_id takes subId, sub_id takes examSelection, and pqexam takes
 * yearSelection.
 */
package app.elterio.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alsavia.myinstitutor.Home.PreviousQuestions.Pq_Sub_4;
import com.alsavia.myinstitutor.Model.Pq_Year_Result;

public class PqYearClickListener implements View.OnClickListener {
    public final Pq_Year_Result year;
    public final PqYearAdapter2 adapter;

    public PqYearClickListener(PqYearAdapter2 adapter, Pq_Year_Result year) {
        this.adapter = adapter;
        this.year = year;
    }

    @Override
    public void onClick(View v) {
        // The id is saved on the adapter as a String before the launch and sent under the same
        // key.
        adapter.pqyearId = String.valueOf(year.getPqyear_id());
        Intent intent = new Intent(adapter.context, Pq_Sub_4.class);
        intent.putExtra("pqyear_id", adapter.pqyearId);
        intent.putExtra("pqexam_id", adapter.subId);
        intent.putExtra("sub_id", adapter.examSelection);
        // The year itself is sent as text alongside its id.
        intent.putExtra("pqyear", String.valueOf(year.getPqyear()));
        intent.putExtra("pqexam", adapter.yearSelection);
        Log.e("TAG", "onClick: sub_id: " + adapter.examSelection);
        adapter.context.startActivity(intent);
    }
}
