/*
 * Displays one achievement passed in through intent extras: the name, exam and rank as text, plus
 * an image. Picasso loads the image from the achievements upload folder, using the "image" extra
 * as the file name. The window is marked secure, which keeps its content out of screenshots.
 */
package com.alsavia.myinstitutor.Home.Achievements;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.R;

import com.squareup.picasso.Picasso;

public class AchievementsView extends BaseActivity {

    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievements_view);

        String name = getIntent().getStringExtra("name");
        String rank = getIntent().getStringExtra("rank");
        String image = getIntent().getStringExtra("image");
        String exam = getIntent().getStringExtra("exam");
        int id = getIntent().getIntExtra("id", 0);


        TextView nameTV = (TextView) findViewById(R.id.name);
        TextView examTV = (TextView) findViewById(R.id.exam);
        TextView rankTV = (TextView) findViewById(R.id.rank);
        ImageView imageIV = (ImageView) findViewById(R.id.image);

        nameTV.setText(name);
        // A missing extra reads as null, so the label would show "Exam Name: null"; the rank label
        // behaves the same way.
        examTV.setText("Exam Name: " + exam);
        rankTV.setText("Rank: " + rank);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        Picasso loader = Picasso.get();
        String imageUrl = "https://learning-portal.example/my/uploads/achievements/crop/" + image;
        // With a null callback, Picasso does not report whether the load succeeded or failed.
        loader.load(imageUrl).into(imageIV, null);
    }

}
