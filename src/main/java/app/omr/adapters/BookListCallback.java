/*
 * Handles the Retrofit reply for the book list. On a true status it hides the progress bar and,
 * when books are present, swaps the adapter's list and exam count and redraws. A null body or
 * false status reports an error with isMaintenance true, and a transport failure reports one with
 * it false.
 */
package app.omr.adapters;

import android.view.View;

import com.alsavia.myinstitutor.Model.BookResponse;
import com.alsavia.myinstitutor.OMR.OMRBooks.OMRBooks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookListCallback implements Callback<BookResponse> {
    public final BooksContract.BooksView view;

    public BookListCallback(BooksContract contract, BooksContract.BooksView view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<BookResponse> call, Response<BookResponse> response) {
        BookResponse response1 = response.body();
        if (response1 != null) {
            if (response1.getStatus()) {
                ((OMRBooks) (view)).progressBar.setVisibility(View.GONE);
                // When the list is null the progress bar is still hidden but the old rows stay.
                if (response1.getBooks() != null) {
                    BookAdapter adapter = ((OMRBooks) (view)).booksAdapter;
                    adapter.books = response1.getBooks();
                    adapter.remainingExamCount = response1.getExamCount();
                    adapter.notifyDataSetChanged();
                }
            } else {
                ((OMRBooks) (view)).openConnectionFail("Something wrong", true);

            }
        } else {
            ((OMRBooks) (view)).openConnectionFail("Something wrong", true);
        }
    }

    @Override
    public void onFailure(Call<BookResponse> call, Throwable t) {
        ((OMRBooks) (view)).openConnectionFail("Connection Fail", false);
    }
}
