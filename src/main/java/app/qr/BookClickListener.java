/*
 * Opens the book details screen when a book card is tapped. It passes the book itself, plus the
 * user name taken from the details dialog that owns the adapter.
 */
package app.qr;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.QR.BookDetails;
import com.alsavia.myinstitutor.Model.BookModel;

public class BookClickListener implements View.OnClickListener {
    public final BookAdapter adapter;
    public final BookModel book;

    public BookClickListener(BookAdapter adapter, BookModel book) {
        this.adapter = adapter;
        this.book = book;
    }

    @Override
    public void onClick(View v) {
        // The adapter's listener is the details dialog that shows the books
        QrDetailsDialog dialog = (QrDetailsDialog) adapter.listener;
        Intent intent = new Intent(dialog.context, BookDetails.class);
        // For this call to compile, BookModel must be Serializable or Parcelable.
        intent.putExtra("book", book);
        // The user name is read from the dialog when the tap happens. Because that field is not
        // final, this is the dialog's current value.
        intent.putExtra("userName", dialog.userName);
        dialog.context.startActivity(intent);
    }
}
