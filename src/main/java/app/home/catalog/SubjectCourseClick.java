/*
 * Starts PurchasedCourseView from the subject adapter's context on a tap, with no extras, so every
 * subject row leads to the same screen.
 */
package app.home.catalog;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.MainGrid.PurchasedCourseView;

public class SubjectCourseClick implements View.OnClickListener {
    public final BookSubjectAdapter adapter;

    public SubjectCourseClick(BookSubjectAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent subjectIntent = new Intent(adapter.context, PurchasedCourseView.class);
        adapter.context.startActivity(subjectIntent);
    }
}
