/*
 * Opens UpdateDetails for one update history entry, passing the whole model as the details extra.
 */
package app.home.updatehistory;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.SideMenu.UpdateHistory.UpdateDetails;
import com.alsavia.myinstitutor.Model.WhatsNewModel;

public class UpdateDetailsClickListener implements View.OnClickListener {
    public final WhatsNewAdapter adapter;
    public final WhatsNewModel model;

    public UpdateDetailsClickListener(WhatsNewAdapter adapter, WhatsNewModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, UpdateDetails.class);
        // This putExtra overload requires WhatsNewModel to be Serializable or Parcelable.
        intent.putExtra("details", model);
        adapter.context.startActivity(intent);
    }
}
