/*
 * Retrofit callback for the course list request with the same outcome handling as
 * CourseResponseCallback: courses go to the listener on success, and a message goes to it
 * otherwise.
 */
package app.home.catalog.course;

import com.alsavia.myinstitutor.Model.MainCourseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseResponseHandler implements Callback<MainCourseResponse> {

    public final CourseListContract.CourseListListener listener;


    public CourseResponseHandler(CourseListContract contract,CourseListContract.CourseListListener listener) {
        this.listener = listener;
     }

    @Override
    public void onResponse(Call<MainCourseResponse> call, Response<MainCourseResponse> response) {
        MainCourseResponse mainCourseResponse=response.body();
        // An empty body shows the error with visibility true, as a false status does.
        if(mainCourseResponse!=null){

          if(mainCourseResponse.isStatus()){
              // A true status is the only path to onCoursesLoaded; the result list is handed over
              // as returned.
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
