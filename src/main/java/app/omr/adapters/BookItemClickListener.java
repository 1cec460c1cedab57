/*
 * Opens the OMRBookPages screen for a tapped book, passing the book, its number and the available
 * count captured when the row was bound.
 */
package app.omr.adapters;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Model.BookModel;
import com.alsavia.myinstitutor.OMR.OMRBooks.OMRBookPages;

public class BookItemClickListener implements View.OnClickListener {
    public final BookAdapter adapter;
    public final int index;
    public final int available;
    public final BookModel book;

    public BookItemClickListener(BookAdapter adapter, BookModel book, int index, int available) {
        this.adapter = adapter;
        this.book = book;
        this.index = index;
        this.available = available;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, OMRBookPages.class);
        intent.putExtra("book", book);
        // index is the 0-based adapter position, so one is added to give the book number shown in
        // the row title.
        intent.putExtra("bookNum", index + 1);
        intent.putExtra("available", available);
       adapter. context.startActivity(intent);
    }
}
