/*
 * Challenge hub screen. It shows eight fixed recent rivals in a four-column grid and offers two
 * ways in. The friend path opens ChallengeFriendsList, and the random path opens
 * ChallengePlayerPick with play_type 1. Neither launch finishes this screen, so it stays below
 * them in the back stack.
 */
package com.alsavia.myinstitutor.Challenge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.R;

import app.adapter.RecentChallenge;
import app.adapter.RecentChallengeAdapter;

import java.util.ArrayList;

public class Challenge_1 extends AppCompatActivity {

    public void onClickFriend(View view) {
        startActivity(new Intent(Challenge_1.this, ChallengeFriendsList.class));
    }

    public void onClickRandom(View view) {

        Intent intent = new Intent(Challenge_1.this, ChallengePlayerPick.class);
        // play_type 1 makes ChallengePlayerPick show its refresh button; without the extra it
        // would read 0 and hide it.
        intent.putExtra("play_type", 1);
        startActivity(intent);

    }

    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_1);
        RecyclerView rv = (RecyclerView) findViewById(R.id.recentRV);
        RecyclerView.Adapter adapter;
        ArrayList<RecentChallenge> opponents = new ArrayList<>();
        // Four columns, so the eight entries below fill two rows.
        rv.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        ArrayList<RecentChallenge> rivals = new ArrayList<>();
        // Entries take numbers 1 to 8 in display order, together with a drawable and a name.
        rivals.add(new RecentChallenge(1, R.drawable.profile_img1, "Terry"));
        rivals.add(new RecentChallenge(2, R.drawable.profile_img4, "D. Luiz"));
        rivals.add(new RecentChallenge(3, R.drawable.profile_img3, "Ramirez"));
        rivals.add(new RecentChallenge(4, R.drawable.profile_img2, "Cech"));
        rivals.add(new RecentChallenge(5, R.drawable.profile_img1, "Drogba"));
        rivals.add(new RecentChallenge(6, R.drawable.profile_img5, "Alex"));
        rivals.add(new RecentChallenge(7, R.drawable.profile_img4, "Fabrigas"));
        rivals.add(new RecentChallenge(8, R.drawable.profile_img3, "Malouda"));

        // Only the rivals list is passed on.
        adapter = new RecentChallengeAdapter(rivals);
        rv.setAdapter(adapter);
//        secure window and status_bar color settings:
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.pragathi_blue));
        View decorView = getWindow().getDecorView();
        int uiOptions = decorView.getSystemUiVisibility();
    }
}
