/*
 * Detail screen for one current-affairs item. The heading, description and image file name arrive
 * as Intent extras from the caller. The two texts go straight into TextViews, and Picasso fetches
 * the image from a fixed upload folder.
 */
package com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.CurrentAffairs;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.R;

import com.squareup.picasso.Picasso;

public class CurrentAffairs_2 extends BaseActivity {

    public void onClickHome(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_affairs_2);

        // A missing extra yields null, which TextView shows as empty text.
        String heading = getIntent().getStringExtra("heading");
        String description = getIntent().getStringExtra("description");
        String image = getIntent().getStringExtra("image");
        int id = getIntent().getIntExtra("id", 0);

        TextView headingTV = findViewById(R.id.heading);
        TextView descriptionTV = findViewById(R.id.description);
        ImageView newsImage = findViewById(R.id.imageNews);

        headingTV.setText(heading);
        descriptionTV.setText(description);

        String url = "https://media.example/my/uploads/institutes/current_affair/" + image;
        // Picasso loads in the background and fills newsImage when done; the null callback means
        // there is no success or failure hook.
        Picasso.get().load(url).into(newsImage, null);
    }
}
