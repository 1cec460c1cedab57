/*
 * Dialog offering three rank-list scopes for one exam: institute, district and all-Kerala. The
 * counts given at construction are shown as attended labels when the dialog is created. Each scope
 * row starts RankList with the exam id, a pscType code and isPsc set to true, then dismisses the
 * dialog. The three handlers differ only in the pscType they send: 3 for institute, 2 for district
 * and 1 for all-Kerala.
 */
package app.sidemenu.exams;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsavia.myinstitutor.Home.SideMenu.RankList.RankList;
import com.alsavia.myinstitutor.R;

public class ChooseTypeDialog extends Dialog {
    public Context context;
    /**
     * These values are copied from the result at construction and read only in onCreate, so later
     * changes to that result do not reach a dialog that is already built.
     */
    public int examId,instituteCount,districtCount,allKeralaCount;
    public ChooseTypeDialog(Context context, int examId, int instituteCount, int districtCount, int allKeralaCount) {
        super(context);
        this.context = context;
        this.examId = examId;
        this.instituteCount = instituteCount;
        this.districtCount = districtCount;
        this.allKeralaCount = allKeralaCount;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which search this dialog's
        // content. A count of 12, for example, renders as "12 Attended".
        setContentView(R.layout.all_kerala_choose_type);
        LinearLayout inistitue = (LinearLayout) findViewById(R.id.institute);
        LinearLayout district = (LinearLayout) findViewById(R.id.district);
        LinearLayout allKerala = (LinearLayout) findViewById(R.id.allKerala);
        TextView instituteText = (TextView) findViewById(R.id.instituteCount);
        TextView districtText = (TextView) findViewById(R.id.districtCount);
        TextView allKeralaText = (TextView) findViewById(R.id.allKeralaCount);
        instituteText.setText(String.valueOf(instituteCount) + " Attended");
        districtText.setText(String.valueOf(districtCount) + " Attended");
        allKeralaText.setText(String.valueOf(allKeralaCount) + " Attended");
        inistitue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, RankList.class);
                intent.putExtra("exam_id", examId);
                intent.putExtra("pscType",3);
                intent.putExtra("isPsc",true);
                context.startActivity(intent);
                // Dismissing after startActivity closes the dialog, so it is no longer showing
                // when the user comes back to the host screen.
                ChooseTypeDialog.this.dismiss();
            }
        });
        district.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, RankList.class);
                intent.putExtra("exam_id", examId);
                intent.putExtra("pscType",2);
                intent.putExtra("isPsc",true);
                context.startActivity(intent);
                ChooseTypeDialog.this.dismiss();
            }
        });
        allKerala.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, RankList.class);
                intent.putExtra("exam_id", examId);
                intent.putExtra("pscType",1);
                intent.putExtra("isPsc",true);
                context.startActivity(intent);
                ChooseTypeDialog.this.dismiss();
            }
        });
    }
}
