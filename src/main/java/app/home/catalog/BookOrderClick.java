/*
 * Starts the OrderBook screen from a row's order button, carrying the tapped book and the
 * MainBooks activity's userName as the extras book and userName.
 */
package app.home.catalog;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.MainGrid.MainBooks;
import com.alsavia.myinstitutor.Home.QR.OrderBook;
import com.alsavia.myinstitutor.Model.BookModel;

import java.util.Objects;

public class BookOrderClick implements View.OnClickListener {
    public final BookAdapter adapter;
    public final BookModel book;

    public BookOrderClick(BookAdapter adapter, BookModel book) {
        this.adapter = adapter;
        this.book = book;
    }

    @Override
    public void onClick(View view) {
        // Same cast and null check as the details click: the listener must be the hosting
        // MainBooks activity.
        MainBooks activity = (MainBooks) adapter.listener;
        Objects.requireNonNull(activity);
        Intent intent = new Intent(activity, OrderBook.class);
        intent.putExtra("book", book);
        intent.putExtra("userName", activity.userName);
        activity.startActivity(intent);
    }
}
