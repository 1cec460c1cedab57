/*
 * Shows one row per book, numbered from 1, with a Picasso cover and the count of the book's leaves
 * still available. remainingExamCount is spread over the books in list order to get each row's
 * count. That count goes to a BookItemClickListener so a tap opens the book's pages with it.
 * BookListCallback replaces books and remainingExamCount, then calls notifyDataSetChanged.
 */
package app.omr.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.BookModel;
import com.alsavia.myinstitutor.R;

import com.squareup.picasso.Picasso;

import java.util.List;

public class BookAdapter extends RecyclerView.Adapter {
    public List<BookModel> books;
    public Context context;
    /** The server's count of exams taken, used up book by book; binding leaves it unchanged. */
    public int remainingExamCount;

    public BookAdapter(Context context, List<BookModel> books, int exam_count) {
        this.context = context;
        this.books = books;
        this.remainingExamCount = exam_count;
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates BookViewHolder instances.
        BookViewHolder bookViewHolder = (BookViewHolder) holder;
        BookModel model = books.get(position);

        bookViewHolder.title.setText(new StringBuilder("Book ").append(position + 1).toString());

        // Exams are used up book by book; what is left of this book's leaves is available
        int available,rem;
         // What is left for this book is the total minus the leaves of all books before it, so
         // the result does not depend on bind order.
         rem = remainingExamCount;
         for (int i = 0; i < position; i++) rem -= books.get(i).getLeaf_count();
         // Clamping stops a negative rem from making available larger than the book's own leaf
         // count.
         if (rem < 0) rem = 0;
         available =0;
         // Example: remainingExamCount 30 and leaf counts 20, 20, 20 give rem 30, 10 and 0 after
         // clamping, so the rows show 0, 10 and 20 available.
         if (rem >= model.getLeaf_count()) {
            bookViewHolder.availability.setText("Available: " + "0");
        } else {
            available = model.getLeaf_count() - rem;
            bookViewHolder.availability.setText("Available: " + available);
        }
        // Titles of books whose isPublished value is 0 are bold; any other value is normal.
        bookViewHolder.title.setTypeface(null, model.getIsPublished() == 0 ? Typeface.BOLD : Typeface.NORMAL);

        // The cover path is the model's image name appended to a fixed uploads address.
        Picasso.get().load(new StringBuilder("https://books.example/uploads/publications/crop/").append(model.getImage()).toString()).into(bookViewHolder.image, null);

        // A new listener is set on every bind so a recycled row carries the current book, position
        // and available count.
        bookViewHolder.itemView.setOnClickListener(new app.omr.adapters.BookItemClickListener(this, model, position, available));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.omr_book_item, parent, false);
        return new BookViewHolder(view);
    }


    public class BookViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title, availability;

        public BookViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.notif_text1);
            availability = itemView.findViewById(R.id.notif_text2);
        }
    }
}
