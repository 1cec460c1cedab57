/*
 * Retrofit callback for the course list request that turns each outcome into exactly one call on
 * the CourseListListener.
 */
package app.home.catalog.course;

import com.alsavia.myinstitutor.Model.MainCourseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseResponseCallback implements Callback<MainCourseResponse> {

    public final CourseListContract.CourseListListener listener;


    public CourseResponseCallback(CourseListContract contract, CourseListContract.CourseListListener listener) {
        this.listener = listener;
     }

    @Override
    public void onResponse(Call<MainCourseResponse> call, Response<MainCourseResponse> response) {
        MainCourseResponse mainCourseResponse=response.body();
        // An empty body shows the error like a false status.
        if(mainCourseResponse!=null){

          if(mainCourseResponse.isStatus()){
              // Only a non-null body with a true status reaches onCoursesLoaded.
              listener.onCoursesLoaded(mainCourseResponse.getResult());
          }else{
              listener.showError("Something wrong",true);
          }

        }else{
            listener.showError("Something wrong",true);
        }
    }

    @Override
    public void onFailure(Call<MainCourseResponse> call, Throwable t) {
        listener.showError("Something wrong",false);


    }
}
