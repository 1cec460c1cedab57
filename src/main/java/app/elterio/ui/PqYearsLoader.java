/*
 * Requests the year list for one exam and subject and reports the outcome through a YearsCallback,
 * leaving all screen changes to the caller. Retrofit calls exactly one of the two methods below
 * for each request.
 */
package app.elterio.ui;

import com.alsavia.myinstitutor.Model.Pq_Year_Response;
import com.alsavia.myinstitutor.Model.Pq_Year_Result;

import java.util.List;

import app.ApiClient;
import app.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PqYearsLoader {
    public interface YearsCallback {
        void showYears(List<Pq_Year_Result> years, Pq_Year_Response res);
        void showError(String message, boolean isMaintenance);
    }

    public void fetchYears(final YearsCallback callback, String examId, String subId) {
        ApiService tapis = ApiClient.getClient().create(ApiService.class);
        Call<Pq_Year_Response> call = tapis.getPscExp("API_KEY_PLACEHOLDER", examId, subId);
        call.enqueue(new Callback<Pq_Year_Response>() {
            @Override
            public void onResponse(Call<Pq_Year_Response> call, Response<Pq_Year_Response> response) {
                final Pq_Year_Response res = response.body();
                // A null body, as for a non-2xx reply, counts as an error just as a false status
                // does, and both pass true. showYears receives the list and the whole response.
                if (res != null && res.isStatus()) {
                    callback.showYears(res.getPq_year_results(), res);
                } else {
                    callback.showError("Something wrong", true);
                }
            }

            @Override
            public void onFailure(Call<Pq_Year_Response> call, Throwable t) {
                // A transport failure passes false, so an implementer can tell it apart from the
                // case above; the message text is the same for both.
                callback.showError("Something wrong", false);
            }
        });
    }
}
