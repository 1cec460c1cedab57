/*
 * Starts an asynchronous bookmark-list request through the shared Retrofit client and reports the
 * outcome to a ListLoadCallback. loadList returns once the call is enqueued, and showList or
 * showMessage runs later, once per call. A true status hands the result list and the whole
 * response to showList. A false status or a missing body sends an error message with the flag
 * true, and a transport failure sends it with the flag false.
 */
package app.bookmark.ui;

import app.ApiClient;
import app.api.ApiService;
import com.alsavia.myinstitutor.Model.Bm_List_Response;
import com.alsavia.myinstitutor.Model.Bm_List_Result;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BmListLoader {

    public void loadList(final BmListLoader.ListLoadCallback listener, int id, int userId) {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<Bm_List_Response> call = apiService.getBookmark("YOUR_API_KEY", id, userId);
        call.enqueue(new Callback<Bm_List_Response>() {
            @Override
            public void onResponse(Call<Bm_List_Response> call, Response<Bm_List_Response> response) {
                // A response with no body is reported to the listener as an error message.
                if (response.body() != null) {
                    Bm_List_Response bmListResponse = response.body();
                    if (bmListResponse.isStatus()) {
                        listener.showList(bmListResponse.getBm_list_results(), bmListResponse);
                    } else {
                        listener.showMessage("Something wrong",true);
                    }
                } else {
                    listener.showMessage("Something wrong", true);
                }
            }

            @Override
            public void onFailure(Call<Bm_List_Response> call, Throwable t) {
                listener.showMessage("Something wrong", false);
            }
        });
    }

    /**
     * The error flag of showMessage is true when the server answered and false when the request
     * itself failed.
     */
    public interface ListLoadCallback {
        void showList(List<Bm_List_Result> list, Bm_List_Response response);
        void showMessage(String message, boolean error);
    }
}
