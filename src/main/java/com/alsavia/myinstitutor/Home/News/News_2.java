/*
 * Shows one news item whose title, description, author and image file name arrive as intent
 * extras. The title and description go into math-rendering views, and Picasso fetches the image by
 * file name from the news upload folder on the content server.
 */
package com.alsavia.myinstitutor.Home.News;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.R;
import com.squareup.picasso.Picasso;

import io.github.kexanie.library.MathView;

public class News_2 extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_2);

        String title = getIntent().getStringExtra("title");
        String description = getIntent().getStringExtra("description");
        String image = getIntent().getStringExtra("image");
        String author = getIntent().getStringExtra("author");

        MathView tvTitle = findViewById(R.id.title);
        MathView tvDescription = findViewById(R.id.description);
        TextView tvAuthor = findViewById(R.id.author);
        ImageView imageView = findViewById(R.id.image);
        tvTitle.setText(title);
        tvDescription.setText(description);
        tvAuthor.setText(author);
        // FLAG_SECURE blocks screenshots of this window and hides its content in the recent-apps
        // preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // The extra holds only a file name, and the folder is fixed here. The null callback means
        // a load success or failure is not reported back.
        Picasso.get().load("https://content-server.example/my/uploads/news/" + image).into(imageView, null);
    }

    public void onClickHome(View view) {
        finish();
    }

}
