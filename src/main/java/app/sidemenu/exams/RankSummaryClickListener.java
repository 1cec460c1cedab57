/*
 * Opens ChooseTypeDialog for one attended exam, handing over its id and its institute, district
 * and all-Kerala attendance counts, so the dialog can show the counts and pass the id on to the
 * rank list.
 */
package app.sidemenu.exams;

import android.view.View;

import com.alsavia.myinstitutor.Model.AllKeralaExamResult;

public class RankSummaryClickListener implements View.OnClickListener {
    public final AllKeralaExamAdapter adapter;
    public final AllKeralaExamResult result;

    public RankSummaryClickListener(AllKeralaExamAdapter adapter, AllKeralaExamResult result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        ChooseTypeDialog dialog = new ChooseTypeDialog(adapter.context,result.getId(),result.getInstitute_count(),
                result.getDistrict_count(),result.getAllkerala_count());
        dialog.show();
    }
}
