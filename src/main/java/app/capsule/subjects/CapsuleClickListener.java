/*
 * On tap, stores the tapped capsule's file name and heading in the adapter's fields and starts
 * Myinsti_Capsule_4 with them as the "file_name" and "heading" extras.
 */
package app.capsule.subjects;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Myinsti_Capsule_4;

public class CapsuleClickListener implements View.OnClickListener {
    public final CapsuleAdapter adapter;
    public final int position;

    public CapsuleClickListener(CapsuleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position was captured at bind time and is looked up in the current list only now.
        adapter.fileName = adapter.capsules.get(position).getFile_name();
        adapter.heading = adapter.capsules.get(position).getHeading();
        Intent intent = new Intent(adapter.context, Myinsti_Capsule_4.class);
        intent.putExtra("file_name",adapter.fileName);
        intent.putExtra("heading",adapter.heading);
        adapter.context.startActivity(intent);
    }
}
