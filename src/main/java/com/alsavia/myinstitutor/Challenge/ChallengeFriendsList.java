/*
 * Shows a fixed vertical list of eight friends, each built from a drawable, a name and a number
 * string, and handed to FriendsListAdapter in onCreate. The window is marked secure, the status
 * bar is recoloured, and the back handler simply finishes.
 */
package com.alsavia.myinstitutor.Challenge;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.R;

import app.adapter.Friend;
import app.adapter.FriendsListAdapter;

import java.util.ArrayList;

public class ChallengeFriendsList extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_friends_list);
        ArrayList<Friend> friends=new ArrayList<>();
        RecyclerView.Adapter adapter;
        RecyclerView rv = (RecyclerView) findViewById(R.id.friendsListRV);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Entries appear in the order they are added; this list, not the one declared above, is
        // the one the adapter receives.
        ArrayList<Friend> data= new ArrayList<>();
        data.add(new Friend(R.drawable.profile_img1, "Terry", "5550000001"));
        data.add(new Friend(R.drawable.profile_img4, "D. Luiz", "5550000002"));
        data.add(new Friend(R.drawable.profile_img3, "Ramirez", "5550000003"));
        data.add(new Friend(R.drawable.profile_img2, "Cech", "5550000004"));
        data.add(new Friend(R.drawable.profile_img1, "Drogba", "5550000005"));
        data.add(new Friend(R.drawable.profile_img5, "Alex", "5550000006"));
        data.add(new Friend(R.drawable.profile_img4, "Fabrigas", "5550000007"));
        data.add(new Friend(R.drawable.profile_img3, "Malouda", "5550000008"));
        // The adapter also gets this activity as its context, unlike the recent-challenge adapter,
        // which takes only the list.
        adapter = new FriendsListAdapter(data,this);
        rv.setAdapter(adapter);

//        secure window and status_bar color settings:
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // FLAG_SECURE, set just above, blocks screenshots and keeps the content off non-secure
        // displays; the status bar then takes the app colour.
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.pragathi_blue));
        View decorView = getWindow().getDecorView();
        int uiOptions = decorView.getSystemUiVisibility();
    }

    /**
     * Has the public void method taking a View that a layout android:onClick attribute needs.
     */
    public void onClickBack(View view) {
        finish();
    }
}
