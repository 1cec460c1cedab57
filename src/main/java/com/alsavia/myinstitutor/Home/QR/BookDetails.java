/*
 * Displays a book passed in the intent: its name, sale price and MRP in rupees, its description
 * and its cover image. On buy, it hands the same book and user name to OrderBook.
 */
package com.alsavia.myinstitutor.Home.QR;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.Model.BookModel;
import com.alsavia.myinstitutor.R;

import com.squareup.picasso.Picasso;

public class BookDetails extends BaseActivity {

    public BookModel book;
    public String userName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_details);

        // The book extra must be present; without it book is null and the first getName call below
        // throws.
        book = (BookModel) getIntent().getSerializableExtra("book");
        userName = getIntent().getStringExtra("userName");

        TextView name = findViewById(R.id.name);
        TextView price = findViewById(R.id.priceTV);
        TextView mrp = findViewById(R.id.mrpTV);
        ImageView image = findViewById(R.id.image);
        TextView description = findViewById(R.id.descriptionTV);

        name.setText(book.getName());
        price.setText("₹" + book.getSaleAmount());
        mrp.setText("₹" + book.getMrp());
        description.setText(book.getDescription());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Picasso fetches the cover asynchronously from a fixed upload path joined with the book's
        // image name. The null callback means load failures go unreported.
        Picasso.get().load("https://publisher.example/my/uploads/publications/crop/" + book.getImage()).into(image, null);

    }

    public void onClickBack(View view) {
        finish();
    }

    public void onClickBuyNow(View view) {
        startActivity(new Intent(this, OrderBook.class).putExtra("book", book).putExtra("userName", userName));
        // finish() after starting OrderBook means Back from the order form skips this details
        // screen.
        finish();
    }

}
