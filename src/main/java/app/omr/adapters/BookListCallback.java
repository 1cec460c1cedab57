package app.omr.adapters;

import android.view.View;

import com.alsavia.myinstitutor.Model.BookResponse;
import com.alsavia.myinstitutor.OMR.OMRBooks.OMRBooks;

import p.b_2;
import p.d_2;
import p.x;

/**
 * Handles the book list response; the view must be an OMRBooks, since every path casts it.
 */
public class BookListCallback implements d_2<BookResponse> {
    public final BooksContract.BooksView view;

    public BookListCallback(BooksContract contract, BooksContract.BooksView view) {
        this.view = view;
    }

    @Override
    public void a(b_2<BookResponse> call, x<BookResponse> response) {
        BookResponse response1 = response.b;
        if (response1 != null) {
            // A false status and a missing body both show the same retryable failure; only a
            // transport error passes false.
            if (response1.getStatus()) {
                ((OMRBooks) (view)).loadingView.setVisibility(View.GONE);
                // A null book list leaves the previous list and count in place, with the loading
                // view already hidden.
                if (response1.getBooks() != null) {
                    BookAdapter adapter = ((OMRBooks) (view)).bookAdapter;
                    adapter.books = response1.getBooks();
                    // The exam count is reset together with the list so binding starts consuming
                    // from the full total.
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
    public void b(b_2<BookResponse> call, Throwable t) {
        ((OMRBooks) (view)).openConnectionFail("Connection Fail", false);
    }
}
