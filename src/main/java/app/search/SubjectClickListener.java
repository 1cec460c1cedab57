/*
 * Opens Subjects_4 for a tapped subject search result, sending its heading, description and URL as
 * file_name through the context of the PlainSearchAdapter it holds.
 */
package app.search;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.Subjects.Subjects_4;
import com.alsavia.myinstitutor.Model.Search_Result;

public class SubjectClickListener implements View.OnClickListener {
    public final Search_Result result;

    public final PlainSearchAdapter handler;

    public SubjectClickListener(PlainSearchAdapter handler, Search_Result result) {
        this.handler = handler;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        // These are the same extras SearchClickListener sends for type 3, so Subjects_4 is entered
        // the same way from both paths.
        Intent intent = new Intent(handler.context, Subjects_4.class);
        intent.putExtra("heading", result.getHeading());
        intent.putExtra("description", result.getDescription());
        intent.putExtra("file_name", result.getUrl());
        handler.context.startActivity(intent);
    }
}
