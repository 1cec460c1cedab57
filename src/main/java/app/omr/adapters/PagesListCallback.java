/*
 * Handles the Retrofit reply for a book's pages. On a true status it hides the progress bar, puts
 * the pages into the PageAdapter, redraws and reveals the list. A null body or false status
 * reports an error with isMaintenance true, and a transport failure reports one with it false.
 */
package app.omr.adapters;

import android.view.View;

import com.alsavia.myinstitutor.Model.BookPagesResponse;
import com.alsavia.myinstitutor.OMR.OMRBooks.OMRBookPages;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PagesListCallback implements Callback<BookPagesResponse> {
    public final PagesContract.PagesView view;

    public PagesListCallback(PagesContract contract, PagesContract.PagesView view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<BookPagesResponse> call, Response<BookPagesResponse> response) {
        BookPagesResponse response1 = response.body();
        if (response1 != null) {
            if (response1.getStatus()) {
                ((OMRBookPages) view).progressBar.setVisibility(View.GONE);
                PageAdapter adapter = ((OMRBookPages) view).adapter;
                // A null page list becomes an empty one so binding never reads a null list.
                adapter.pages = response1.getPages() != null ? response1.getPages() : new ArrayList<>();
                adapter.notifyDataSetChanged();
                ((OMRBookPages) view).pagesRecyclerView.setVisibility(View.VISIBLE);
            } else {
                ((OMRBookPages) view).openConnectionFail("Something wrong", true);
            }
        } else {
            ((OMRBookPages) view).openConnectionFail("Something wrong", true);
        }
    }

    @Override
    public void onFailure(Call<BookPagesResponse> call, Throwable t) {
        ((OMRBookPages) view).openConnectionFail("Connection Fail", false);
    }
}
