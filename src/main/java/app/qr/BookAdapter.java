/*
 * Shows a QR code's books as a horizontal row. Each card has the book's cover, its name and a
 * price line. A tap on a card goes to BookClickListener. That listener reaches back through this
 * adapter's listener field to the details dialog, and uses the dialog's context and user name to
 * open the book details screen.
 */
package app.qr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.BookModel;
import com.alsavia.myinstitutor.R;

import com.squareup.picasso.Picasso;

import java.util.List;

public class BookAdapter extends RecyclerView.Adapter<BookAdapter.BookViewHolder> {
    public List<BookModel> books;
    /**
     * BookClickListener casts this listener to QrDetailsDialog, so that dialog is the
     * implementation this adapter expects.
     */
    public final BookListener listener;

    public BookAdapter(List<BookModel> books, Context context, String userName, BookListener listener) {
        this.books = books;
        this.listener = listener;
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.book_item, parent, false);
        return new BookViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BookViewHolder holder, int position) {
        BookModel book = books.get(position);
        // The book's image name is added to a fixed path for cropped publication images.
        Picasso.get().load("https://files.example/uploads/publications/crop/" + book.getImage()).into(holder.image, null);
        holder.name.setText(book.getName());
        // The rupee sign and the sale amount go on the first line and "Order Now" on the second.
        // For example, a sale amount of 250 shows "₹250" above "Order Now".
        holder.price.setText("₹" + book.getSaleAmount() + "\nOrder Now");
        // A listener is made for each bind, so a recycled card opens the book it now shows.
        holder.itemView.setOnClickListener(new BookClickListener(this, book));
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    public class BookViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;
        public TextView price;

        public BookViewHolder(View itemView) {
            super(itemView);

            this.name = itemView.findViewById(R.id.nameTV);
            this.image = itemView.findViewById(R.id.imgTV);
            this.price = itemView.findViewById(R.id.priceTV);
        }
    }

    /**
     * This marker interface has no methods. The adapter holds it only so a click can be cast back
     * to the dialog that owns the list.
     */
    public interface BookListener {
    }
}
