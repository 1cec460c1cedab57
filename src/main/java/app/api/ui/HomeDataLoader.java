package app.api.ui;

import com.alsavia.myinstitutor.Model.HomeBanner;
import com.alsavia.myinstitutor.Model.HomeCurrentAffairResult;
import com.alsavia.myinstitutor.Model.HomeNews;
import com.alsavia.myinstitutor.Model.HomeResponse;
import com.alsavia.myinstitutor.Model.HomeUser;

import java.util.List;

import app.api.ApiClient;
import app.api.ApiService;
import p.b_2;
import p.d_2;
import p.x;

/**
 * Fetches the home screen data for one user and course and passes each part to the view.
 */
public class HomeDataLoader {
    public interface HomeDataView {
        void showHomeData(List<HomeCurrentAffairResult> currentAffairs,
                          List<HomeBanner> banners, List<HomeNews> news,
                          HomeUser user, HomeResponse homeResponse);
        void showError(String message, boolean retry);
    }

    public void loadHome(HomeDataView view, int userId, int courseId) {
        ApiService service = ApiClient.getClient().b(ApiService.class);
        service.fetchHomeData("YOUR_API_KEY", userId, courseId).q(new d_2<HomeResponse>() {
            @Override
            public void a(b_2<HomeResponse> call, x<HomeResponse> response) {
                HomeResponse activityResponse = response.b;

                // A missing body and a status of false both give a retryable error.
                if (activityResponse != null) {
                    if (activityResponse.getStatus()) {
                        List<HomeCurrentAffairResult> currentAffairResults = activityResponse.getHomeCurrentAffairResults();
                        List<HomeBanner> homeBanners = activityResponse.getHomeBanners();
                        List<HomeNews> homeNewsNew = activityResponse.getHomeNewsNew();
                        // The lists and the user are passed on unchecked and may be null.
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
            public void b(b_2<HomeResponse> call, Throwable t) {
                // A transport failure shows the same text but without retry, so only the retry
                // flag tells it apart from a server error.
                view.showError("Something wrong", false);
            }
        });
    }
}
