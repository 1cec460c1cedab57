/*
 * Loads the home screen's data for a user and course through Retrofit and hands it to a
 * HomeDataView. On a successful reply, the current affairs, banners, news and user are pulled out
 * of the response and passed together with the whole response, so the view can also read any other
 * field. Every other outcome calls showError.
 */
package app.api.ui;

import com.alsavia.myinstitutor.Model.HomeBanner;
import com.alsavia.myinstitutor.Model.HomeCurrentAffairResult;
import com.alsavia.myinstitutor.Model.HomeNews;
import com.alsavia.myinstitutor.Model.HomeResponse;
import com.alsavia.myinstitutor.Model.HomeUser;

import java.util.List;

import app.ApiClient;
import app.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeDataLoader {
    public interface HomeDataView {
        void showHomeData(List<HomeCurrentAffairResult> currentAffairs,
                          List<HomeBanner> banners, List<HomeNews> news,
                          HomeUser user, HomeResponse homeResponse);
        void showError(String message, boolean retry);
    }

    public void loadHome(HomeDataView view, int userId, int courseId) {
        ApiService service = ApiClient.getClient().create(ApiService.class);
        service.getHomeData("YOUR_API_KEY", userId, courseId).enqueue(new Callback<HomeResponse>() {
            @Override
            public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
                HomeResponse activityResponse = response.body();

                // A null body, which Retrofit gives for a non-2xx reply, and a reply whose status
                // flag is false both show the error with retry on.
                if (activityResponse != null) {
                    if (activityResponse.getStatus()) {
                        List<HomeCurrentAffairResult> currentAffairResults = activityResponse.getHomeCurrentAffairResults();
                        List<HomeBanner> homeBanners = activityResponse.getHomeBanners();
                        List<HomeNews> homeNewsNew = activityResponse.getHomeNewsNew();
                        HomeUser homeUser = activityResponse.getHomeUsers();

                        view.showHomeData(currentAffairResults, homeBanners, homeNewsNew, homeUser, activityResponse);
                    } else {
                        view.showError("Something wrong", true);
                    }
                } else {
                    view.showError("Something wrong", true);
                }
            }

            @Override
            public void onFailure(Call<HomeResponse> call, Throwable t) {
                // A network or conversion failure shows the same text, but with retry off.
                view.showError("Something wrong", false);
            }
        });
    }
}
