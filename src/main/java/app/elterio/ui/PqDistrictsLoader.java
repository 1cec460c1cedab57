/*
 * Fetches the past-question districts for an id, year and exam through ApiService.getPscDist. It
 * reports the result through PqDistrictsCallback. The call is queued with Retrofit, so
 * loadDistricts returns at once and the callback runs later, on the main thread on Android. The
 * callback gets the result list with the full response when status is true. Otherwise it gets an
 * error whose flag tells a bad server reply apart from a failed request.
 */
package app.elterio.ui;

import app.ApiClient;
import app.api.ApiService;

import com.alsavia.myinstitutor.Model.Pq_Districts_Response;
import com.alsavia.myinstitutor.Model.Pq_Districts_Result;

import java.util.List;

public class PqDistrictsLoader {
    
    /**
     * serverError is true when a reply arrived but was empty or had a false status, and false when
     * the request itself failed. All three cases pass the same message.
     */
    public interface PqDistrictsCallback {
        void onDistrictsLoaded(List<Pq_Districts_Result> districts, Pq_Districts_Response response);
        void onError(String message, boolean serverError);
    }
    
    /**
     * Loads past question districts
     */
    public void loadDistricts(PqDistrictsCallback callback, String id, String year, String exam) {
        // A new ApiService proxy is created on each call from ApiClient's shared client.
        ApiClient.getClient().create(ApiService.class)
                .getPscDist("API_KEY_PLACEHOLDER", id, year, exam)
                .enqueue(new retrofit2.Callback<Pq_Districts_Response>() {
                    @Override
                    public void onResponse(retrofit2.Call<Pq_Districts_Response> call, retrofit2.Response<Pq_Districts_Response> response) {
                        // Retrofit returns a null body for non-2xx HTTP codes, so those responses
                        // take the null branch.
                        Pq_Districts_Response res = response.body();
                        // A null body is reported as a server refusal, like a false status.
                        if (res != null) {
                            if (res.isStatus()) {
                                List<Pq_Districts_Result> results = res.getPq_districts_results();
                                // The whole response is passed as well, so callers can read fields
                                // beyond the result list.
                                callback.onDistrictsLoaded(results, res);
                            } else {
                                callback.onError("Something wrong", true);
                            }
                        } else {
                            callback.onError("Something wrong", true);
                        }
                    }
                    
                    @Override
                    public void onFailure(retrofit2.Call<Pq_Districts_Response> call, Throwable t) {
                        // onFailure covers network errors and responses that could not be
                        // converted, and these are reported with serverError false.
                        callback.onError("Something wrong", false);
                    }
                });
    }
}
