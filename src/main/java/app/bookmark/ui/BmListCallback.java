/*
 * Maps the result of a bookmark-list request onto a ListLoadCallback. A body with a true status
 * goes to showList, and every other outcome goes to showMessage with the same text. The error flag
 * is true when a reply arrived and false when the request failed in transport.
 */
package app.bookmark.ui;

import com.alsavia.myinstitutor.Model.Bm_List_Response;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BmListCallback implements Callback<Bm_List_Response> {
    public final BmListLoader.ListLoadCallback listener;

    public BmListCallback(BmListLoader loader, BmListLoader.ListLoadCallback l) {
        this.listener = l;
    }

    @Override
    public void onResponse(Call<Bm_List_Response> call, Response<Bm_List_Response> response) {
        // A null body is reported to the listener as a server-reported failure.
        if (response.body() != null) {
            Bm_List_Response bmListResponse = response.body();
            if (bmListResponse.isStatus()) {
                listener.showList(bmListResponse.getBm_list_results(), bmListResponse);
            } else {
                listener.showMessage("Something wrong", true);
            }
        } else {
            listener.showMessage("Something wrong", true);
        }
    }

    @Override
    public void onFailure(Call<Bm_List_Response> call, Throwable t) {
        // Retrofit calls this when no HTTP response was read, so the error flag is false.
        listener.showMessage("Something wrong", false);
    }
}
