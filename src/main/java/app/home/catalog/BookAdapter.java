/*
 * Binds a list of BookModel entries to book rows in a RecyclerView. onCreateViewHolder inflates
 * books_item into a BookViewHolder, and onBindViewHolder fills the cover, title, description and
 * price, then picks which action buttons show. Each bind attaches four click handlers that keep
 * this adapter and the row's book. Those handlers read the listener field cast to MainBooks, so
 * the listener passed in must be that activity. The list is held by reference, so the caller's
 * list decides the row count.
 */
package app.home.catalog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.BookModel;
import com.alsavia.myinstitutor.R;

import util.ViewHelper;
import app.image.loader.ImageLoader;

import java.util.List;

public class BookAdapter extends RecyclerView.Adapter {


    public interface BookClickListener {
    }
    public List<BookModel> books;
    /**
     * Kept for the click handlers, which cast it to MainBooks; a listener of any other type makes
     * those casts throw on tap.
     */
    public BookClickListener listener;
    public BookAdapter(List<BookModel> books, Context context, BookClickListener listener){
        this.books=books;
        this.listener=listener;
    }


    @Override
    public int getItemCount() {
        return books.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates BookViewHolder instances.
        BookViewHolder holder1 = (BookViewHolder) holder;
        BookModel book =books.get(position);

        ImageLoader.getInstance().load(ViewHelper.builder("https://portal.example/site/uploads/publications/crop/").append(book.getImage()).toString()).into(holder1.coverImage, null);
        holder1.titleText.setText(book.getName());
        holder1.descriptionText.setText(book.getDescription());
        // Price text is the rupee sign followed by the sale amount, so an amount of 250 shows as
        // ₹250.
        holder1.priceText.setText(ViewHelper.builder("₹").append(book.getSaleAmount()).toString());
        // Both branches set all three buttons, so a recycled row never keeps the previous book's
        // visibility. A published flag of 1 offers ordering, plus scanning when the QR flag is
        // also 1; any other value shows only pre-booking.
        if(book.getIsPublished()==1){
            holder1.scanQrButton.setVisibility(book.getQrStatus()==1?View.VISIBLE:View.GONE);
            holder1.orderBookButton.setVisibility(View.VISIBLE);
            holder1.preBookButton.setVisibility(View.GONE);
        }else {
            holder1.scanQrButton.setVisibility(View.GONE);
            holder1.orderBookButton.setVisibility(View.GONE);
            holder1.preBookButton.setVisibility(View.VISIBLE);
        }
        // Listeners are replaced on every bind so a recycled row acts on the book now at its
        // position.
        holder1.itemView.setOnClickListener(new    BookDetailsClick(this,(book)));
        holder1.orderBookButton.setOnClickListener(new    BookOrderClick(this,(book)));
        holder1.preBookButton.setOnClickListener(new    BookPreBookClick(this,(book)));
        holder1.scanQrButton.setOnClickListener(new    BookScanQrClick(this,(book)));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= ViewHelper.inflate(parent, R.layout.books_item,parent,false);
        return new BookViewHolder(view);
    }
    public class BookViewHolder extends RecyclerView.ViewHolder{
        public TextView titleText;
        public TextView priceText;
        public TextView descriptionText;
        public TextView scanQrButton;
        public TextView orderBookButton;
        public TextView preBookButton;
        public ImageView coverImage;
        public BookViewHolder(View view) {
            super(view);
            titleText=view.findViewById(R.id.title);

            priceText=view.findViewById(R.id.price);
            RelativeLayout layout =view.findViewById(R.id.inner_lay);
            coverImage=(ImageView)view.findViewById(R.id.image);
            scanQrButton=view.findViewById(R.id.scanQrButton);
            preBookButton=view.findViewById(R.id.preBookBtn);
            orderBookButton=view.findViewById(R.id.orderBookBtn);
            descriptionText=view.findViewById(R.id.description);

        }
    }
}
