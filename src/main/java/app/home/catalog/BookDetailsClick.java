/*
 * Opens the BookDetails screen when a book row is tapped, passing the tapped book and the
 * activity's userName as the extras book and userName.
 */
package app.home.catalog;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.MainGrid.MainBooks;
import com.alsavia.myinstitutor.Home.QR.BookDetails;
import com.alsavia.myinstitutor.Model.BookModel;

import java.util.Objects;

public class BookDetailsClick implements View.OnClickListener {
    public final BookAdapter adapter;
    public final BookModel book;

    public BookDetailsClick(BookAdapter adapter, BookModel book) {
        this.adapter = adapter;
        this.book = book;
    }

    @Override
    public void onClick(View view) {
        // The adapter's listener must be the MainBooks activity. Another type throws
        // ClassCastException, and a null listener fails the next check.
        MainBooks activity = (MainBooks) adapter.listener;
        Objects.requireNonNull(activity);
        Intent intent = new Intent(activity, BookDetails.class);
        intent.putExtra("book", book);
        intent.putExtra("userName", activity.userName);
        activity.startActivity(intent);
    }
}
