/*
 * Opens Capsule_4 for one capsule search result when its row is tapped, passing the result's URL
 * as file_name along with its heading and description.
 */
package app.search;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.Capsule.Capsule_4;
import com.alsavia.myinstitutor.Model.Search_Result;

public class CapsuleClickListener implements View.OnClickListener {
    public final Search_Result result;
    public final CapsuleSearchAdapter adapter;

    public CapsuleClickListener(CapsuleSearchAdapter adapter, Search_Result result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        // Heading and description travel as the raw strings, including any HTML that the adapter
        // decodes only for display.
        Intent intent1 = new Intent(adapter.context, Capsule_4.class);
        intent1.putExtra("file_name", result.getUrl());
        intent1.putExtra("heading", result.getHeading());
        intent1.putExtra("description", result.getDescription());
        adapter.context.startActivity(intent1);
    }
}
