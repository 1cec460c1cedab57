/*
 * Forwards a tap on a premium course card to the adapter's CourseSelectListener, passing the
 * course captured when the card was bound.
 */
package app.home.catalog.course;

import android.view.View;

import com.alsavia.myinstitutor.Model.MainCourseModel;

public class CourseClickHandler implements View.OnClickListener {
    public final PremiumCourseAdapter adapter;
    public final MainCourseModel course;

    public CourseClickHandler(PremiumCourseAdapter adapter, MainCourseModel course) {
        this.adapter = adapter;
        this.course = course;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onCourseSelected(course);
    }
}
