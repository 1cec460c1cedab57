/*
 * Routes a tap on a mixed search result to a screen chosen by its type: 1 opens Capsule_4, 3 opens
 * Subjects_4, 5 opens Videos2, and 4, 6 and 7 show a QuestionAnswerDialog for the result. Any
 * other type value does nothing on tap.
 */
package app.search;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.Capsule.Capsule_4;
import com.alsavia.myinstitutor.Home.Subjects.Subjects_4;
import com.alsavia.myinstitutor.Home.Videos.Videos2;
import com.alsavia.myinstitutor.Model.Search_Result;

public class SearchClickListener implements View.OnClickListener {
    public final Search_Result result;
    public final int type;

    public final SearchAllAdapter adapter;

    public SearchClickListener(SearchAllAdapter adapter, int type, Search_Result result) {
        this.adapter = adapter;
        this.type = type;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 1:
                // Only heading and description are passed on this path; the URL is not sent.
                Intent intent = new Intent(adapter.context, Capsule_4.class);
                intent.putExtra("heading", result.getHeading());
                intent.putExtra("description", result.getDescription());
                adapter.context.startActivity(intent);
                break;
            case 3:
                Intent subIntent = new Intent(adapter.context, Subjects_4.class);
                subIntent.putExtra("heading", result.getHeading());
                subIntent.putExtra("description", result.getDescription());
                // The result's URL travels as file_name, the same extras SubjectClickListener
                // sends.
                subIntent.putExtra("file_name", result.getUrl());
                adapter.context.startActivity(subIntent);
                break;
            case 4:
                // Types 4, 6 and 7 all take this same dialog path, with the adapter's context and
                // the whole result.
                new QuestionAnswerDialog(adapter.context, result).show();
                break;
            case 5:
                Intent videoIntent = new Intent(adapter.context, Videos2.class);
                videoIntent.putExtra("heading", result.getHeading());
                videoIntent.putExtra("description", result.getDescription());
                // For videos the URL goes under video_url instead of file_name.
                videoIntent.putExtra("video_url", result.getUrl());

                adapter.context.startActivity(videoIntent);
                break;
            case 6:
                new QuestionAnswerDialog(adapter.context, result).show();
                break;
            case 7:
                new QuestionAnswerDialog(adapter.context, result).show();
                break;
        }
    }
}
