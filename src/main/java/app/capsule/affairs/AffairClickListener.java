/*
 * Handles a tap on one current-affairs row. It copies that row's id, heading, description and
 * image name from the adapter's list into the adapter's shared fields, then starts
 * CurrentAffairs_2 with the same four values as intent extras.
 */
package app.capsule.affairs;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.CurrentAffairs.CurrentAffairs_2;

public class AffairClickListener implements View.OnClickListener {
    public final AffairsAdapter adapter;
    public final int position;

    public AffairClickListener(AffairsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // The position was fixed when the row was bound, so this reads whichever item sits at that
        // index in the list now; the shared fields are overwritten on every tap.
        adapter.id = adapter.affairs.get(position).getId();
        adapter.heading = adapter.affairs.get(position).getHeading();
        adapter.description = adapter.affairs.get(position).getDescription();
        adapter.image = adapter.affairs.get(position).getImage();
        Log.e("adapter", "onClick: heading: "+adapter.heading+"   des: "+adapter.description);
            // The extras are copied into the intent, so a later tap that overwrites the adapter
            // fields does not change what this launched screen received.
            Intent intent = new Intent(adapter.context, CurrentAffairs_2.class);
            intent.putExtra("id",adapter.id);
            intent.putExtra("heading",adapter.heading);
            intent.putExtra("description",adapter.description);
            intent.putExtra("image",adapter.image);
            adapter.context.startActivity(intent);
        Log.e("TAG", "onClick: ok");
    }
}
