/*
 * Opens SelectQuestionNumber for a tapped district. It passes the district id together with the
 * year, exam and subject ids that the adapter was built with.
 */
package app.elterio.ui;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.myinstitutor.Model.Pq_Districts_Result;

public class DistrictClickListener implements View.OnClickListener {
    public final PqDistrictsAdapter2 adapter;
    public final Pq_Districts_Result districtResult;

    public DistrictClickListener(final PqDistrictsAdapter2 adapter, final Pq_Districts_Result districtResult) {
        this.adapter = adapter;
        this.districtResult = districtResult;
    }

    @Override
    public void onClick(View view) {
        // The id is also stored on the shared adapter, so pqdistId ends up holding the last
        // district tapped in any row.
        this.adapter.pqdistId = String.valueOf(this.districtResult.getPqdist_id());
        Intent intent = new Intent(this.adapter.context, SelectQuestionNumber.class);
        intent.putExtra("mode", 0);
        intent.putExtra("pqdist_id", this.adapter.pqdistId);
        PqDistrictsAdapter2 pq_DistrictsAdapter = this.adapter;
        intent.putExtra("pqyear_id", pq_DistrictsAdapter.pqyearId);
        intent.putExtra("pqexam_id", this.adapter.pqexamId);
        intent.putExtra("sub_id_string", this.adapter.subId);
        // The activity reads mode as 1, because a later putExtra with the same key replaces the 0
        // set above.
        intent.putExtra("mode", 1);
        intent.putExtra("count_type", 2);
        this.adapter.context.startActivity(intent);
    }
}
