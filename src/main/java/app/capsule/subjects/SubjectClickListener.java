/*
 * Routes a tap on a subject. It records the subject's sub_id, sub and sub_name on the adapter,
 * then starts Myinsti_Capsule_2 with the adapter's type as an extra when sub is 1, and otherwise
 * starts Myinsti_Capsule_3 without it.
 */
package app.capsule.subjects;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.Capsule.Myinsti_Capsule_2;
import com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.Capsule.Myinsti_Capsule_3;
import com.alsavia.myinstitutor.Model.SubjectsResult;

public class SubjectClickListener implements View.OnClickListener{
    public final SubjectAdapter adapter;
    public final SubjectsResult subject;
    public SubjectClickListener(SubjectAdapter adapter,SubjectsResult subject) {
        this.adapter = adapter;
        this.subject = subject;

    }

    @Override
    public void onClick(View v) {
        adapter.subId =subject.getSub_id();
        adapter.sub=subject.getSub();
        adapter.subName=subject.getSub_name();
        Log.e("capsule_adapter", "onClick: sub_id: "+adapter.subId+"    sub: "+adapter.sub+"   subname: "+adapter.subName+"   type: "+adapter.type);
        // For example, sub 1 opens Myinsti_Capsule_2 with "sub_id", "sub_name" and "type", while
        // sub 0 or 2 opens Myinsti_Capsule_3 with "sub_id" and "sub_name" only.
        if (adapter.sub == 1){
            Intent intent = new Intent(adapter.context, Myinsti_Capsule_2.class);
            intent.putExtra("sub_id",adapter.subId);
            intent.putExtra("sub_name",adapter.subName);
            intent.putExtra("type",adapter.type);
            adapter.context.startActivity(intent);
        }else {
            // Every value other than 1 reaches this branch, and no type extra is sent.
            Intent intent = new Intent(adapter.context, Myinsti_Capsule_3.class);
            intent.putExtra("sub_id",adapter.subId);
            intent.putExtra("sub_name",adapter.subName);
            adapter.context.startActivity(intent);
        }
    }
}
