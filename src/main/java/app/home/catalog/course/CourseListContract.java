/*
 * Groups the listener interface that the course response callbacks report to: loaded courses on
 * success, or a message with a visibility flag on error.
 */
package app.home.catalog.course;

import com.alsavia.myinstitutor.Model.MainCourseModel;

import java.util.List;

public class CourseListContract {

    public interface CourseListListener{
        void showError(String message, boolean visibility);

        void onCoursesLoaded(List<MainCourseModel> result);
    }




}
