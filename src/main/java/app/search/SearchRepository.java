package app.search;

import com.alsavia.myinstitutor.Model.Search_Response;
import com.alsavia.myinstitutor.Model.Search_Result;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.ApiClient;
import app.api.ApiService;

/**
 * Runs the search request asynchronously and reports back through SearchCallback.
 */
public class SearchRepository {
    public interface SearchCallback {
        void onSuccess(List<Search_Result> searchResults, Search_Response response);
        /**
         * accessRestricted is true when the server answered with a failure status and false when
         * the request itself failed.
         */
        void onError(String message, boolean accessRestricted);
    }

    public void fetchSearchResults(final SearchCallback callback, String query, int page, int type, int institute_id) {

        ApiService service = ApiClient.getClient().create(ApiService.class);

        final Call<Search_Response> search_responseCall = service.getSearchRslt(
                "YOUR_API_KEY", query, page, type, institute_id);

        search_responseCall.enqueue(new Callback<Search_Response>() {
            @Override
            public void onResponse(Call<Search_Response> call, Response<Search_Response> response) {
                // get the response from the server
                Search_Response search_response = response.body();

                // A null body (failure status or empty reply) is reported through onError so the
                // caller can reset its loading flag and progress bar.
                if(search_response != null) {
                    if(!search_response.isStatus()) {
                        // the server did not return a success status
                        // the request was a failure
                        callback.onError("Something wrong", true);
                    }
                    else {
                        // the request is a success
                        callback.onSuccess(search_response.getSearch_results(), search_response);
                    }
                }
                else {
                    callback.onError("Something wrong", true);
                }
            }

            @Override
            public void onFailure(Call<Search_Response> call, Throwable t) {
                callback.onError("Something wrong", false);
            }
        });
    }
}
