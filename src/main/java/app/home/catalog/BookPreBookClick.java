/*
 * Handles the pre-book button by casting the adapter's listener to MainBooks and requiring it
 * non-null, so a wrong or missing listener throws on tap.
 */
package app.home.catalog;

import android.view.View;

import com.alsavia.myinstitutor.Home.MainGrid.MainBooks;
import com.alsavia.myinstitutor.Model.BookModel;

import java.util.Objects;

public class BookPreBookClick implements View.OnClickListener {
    public final BookAdapter adapter;
    public final BookModel book;

    public BookPreBookClick(BookAdapter adapter, BookModel book) {
        this.adapter = adapter;
        this.book = book;
    }

    @Override
    public void onClick(View view) {
        Objects.requireNonNull((MainBooks) adapter.listener);
    }
}
