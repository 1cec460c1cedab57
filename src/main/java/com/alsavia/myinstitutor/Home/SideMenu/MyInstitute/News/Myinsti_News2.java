/*
 * Detail screen for one institute news item. The title, description, author and image file name
 * come from Intent extras, and the three texts are shown as given. Picasso loads the image from
 * the cropped-news upload folder.
 */
package com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.News;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.R;

import com.squareup.picasso.Picasso;

public class Myinsti_News2 extends BaseActivity {

    public void onClickHome(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinsti__news2);

        String title = getIntent().getStringExtra("title");
        String description = getIntent().getStringExtra("description");
        String image = getIntent().getStringExtra("image");
        String author = getIntent().getStringExtra("author");
        int id = getIntent().getIntExtra("id", 0);

        TextView titleTV = findViewById(R.id.title);
        TextView descriptionTV = findViewById(R.id.description);
        TextView authorTV = findViewById(R.id.author);
        ImageView newsImage = findViewById(R.id.image);

        titleTV.setText(title);
        descriptionTV.setText(description);
        authorTV.setText(author);


        // Only the file name travels in the Intent and the folder is fixed here, so the caller has
        // to pass the name as stored in the crop folder.
        String url = "https://media.example/my/uploads/institutes/news/crop/" + image;

        Picasso.get().load(url).into(newsImage, null);
    }
}
