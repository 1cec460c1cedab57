/*
 * Opponent-pick step of a challenge. It reads the "play_type" extra to decide whether the refresh
 * button shows. The start handler replaces this screen with the timed question screen.
 */
package com.alsavia.myinstitutor.Challenge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alsavia.myinstitutor.R;

public class ChallengePlayerPick extends AppCompatActivity {
    public ImageButton refreshButton;
    public int playType;

    /**
     * Finishing before starting removes this screen from the back stack. Leaving the questions
     * screen therefore cannot land back here.
     */
    public void onClickStartGame(View view) {
        Intent intent = new Intent(ChallengePlayerPick.this, ChallengeQuestions.class);
        finish();
        startActivity(intent);
    }

    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_player_pick);
        refreshButton = (ImageButton) findViewById(R.id.refresh);
//        play_type is 1 when the game was started in random mode:
        playType = getIntent().getIntExtra("play_type", 0);
        // A missing extra defaults to 0 and hides the button; any nonzero value shows it, and
        // Challenge_1's random path sends 1.
        if(playType==0){
            refreshButton.setVisibility(View.GONE);
        }else
        refreshButton.setVisibility(View.VISIBLE);

//        secure window and status_bar color settings:
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.pragathi_blue));
        View decorView = getWindow().getDecorView();
        int uiOptions = decorView.getSystemUiVisibility();
    }
}
