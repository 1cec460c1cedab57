/*
 * Handles one page of update history and applies it to the UpdateHistory activity passed in as
 * screen. Entries from each successful page are appended to the adapter. The screen's loadingMore
 * and lastPage flags are updated so it knows whether to request more. Errors go to the screen's
 * onRequestFailed.
 */
package app.home.updatehistory;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.SideMenu.UpdateHistory.UpdateHistory;
import com.alsavia.myinstitutor.Model.UpdateHistoryResponse;
import com.alsavia.myinstitutor.PageNotFound;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateHistoryCallback implements Callback<UpdateHistoryResponse> {
    public final UpdateHistoryContract.UpdateHistoryScreen screen;

    public UpdateHistoryCallback(UpdateHistoryContract interactor, UpdateHistoryContract.UpdateHistoryScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<UpdateHistoryResponse> call, Response<UpdateHistoryResponse> response) {
        UpdateHistoryResponse history = response.body();
        if(history != null) {
            if(history.getStatus()) {
                UpdateHistory updateHistory = (UpdateHistory) screen;
                updateHistory.progressBar.setVisibility(View.GONE);
                // loadingMore is cleared only in this success branch; the error branches below
                // leave it unchanged.
                updateHistory.loadingMore = false;
                if(history.getUpdates() != null) {
                    // Pages are appended rather than replaced, so earlier pages stay in the list.
                    updateHistory.historyAdapter.items.addAll(history.getUpdates());
                    updateHistory.historyAdapter.notifyDataSetChanged();
                    // a page with fewer than 20 entries is the last one
                    if(history.getUpdates().size() < 20) {
                        updateHistory.lastPage = true;
                    }
                } else {
                    // A null list with nothing yet loaded closes the screen and opens
                    // PageNotFound. After earlier pages it only marks the end: for example, 40
                    // rows already loaded followed by a null list sets lastPage.
                    if(updateHistory.historyAdapter.getItemCount() == 0) {
                        updateHistory.finish();
                        updateHistory.startActivity(new Intent(updateHistory, PageNotFound.class));
                    } else {
                        updateHistory.lastPage = true;
                    }
                }
            } else {
                ((UpdateHistory) screen).onRequestFailed("Something wrong", true);
            }
        } else {
            ((UpdateHistory) screen).onRequestFailed("Something wrong", true);
        }
    }

    @Override
    public void onFailure(Call<UpdateHistoryResponse> call, Throwable t) {
        ((UpdateHistory) screen).onRequestFailed("Connection Fail", false);
    }
}
