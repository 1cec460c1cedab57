/*
 * Opens another PracticeSummerySub_Subwise screen for a tapped subject. The current screen's exam
 * id, result, psc flag and psc exam id are passed on unchanged, and the subject's sub_id becomes
 * the new parent_id. The adapter's listener must be that activity, since it is cast to it.
 */
package app.practice.summary;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.Practice.PracticeSummerySub_Subwise;
import com.alsavia.myinstitutor.Model.Subwise_Result;

public class SubwiseClickListener implements View.OnClickListener {
    public final Subwise_Result result;
    public final SummaryAdapter owner;

    public SubwiseClickListener( SummaryAdapter owner,Subwise_Result result) {
        this.result = result;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        int sub_id = result.getSub_id();
        PracticeSummerySub_Subwise subwise = (PracticeSummerySub_Subwise) owner.listener;
        // Opens the same screen one level deeper, with the picked subject as parent
        Intent intent = new Intent(subwise, PracticeSummerySub_Subwise.class);
        intent.putExtra("exam_id", subwise.examId);
        // Only parent_id differs from the current screen's extras.
        intent.putExtra("parent_id", sub_id);
        intent.putExtra("result", subwise.result);
        intent.putExtra("isPsc", subwise.psc);
        intent.putExtra("psc_exam_id", subwise.pscExamId);
        subwise.startActivity(intent);
    }
}
