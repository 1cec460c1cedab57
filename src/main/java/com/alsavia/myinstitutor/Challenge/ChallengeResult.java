/*
 * Result screen of a challenge. Back only closes it, and new game opens Challenge_1 again. Rematch
 * shows a dialog built from the challenge_rematch layout, with no buttons set in code. Share shows
 * only a toast.
 */
package com.alsavia.myinstitutor.Challenge;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alsavia.myinstitutor.R;

public class ChallengeResult extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        // On the usual path the pick and question screens have already finished themselves, so
        // back lands on the Challenge_1 that launched them.
        finish();
    }

    public void onClickNewGame(View view) {
        finish();
        // Adds a new Challenge_1 above any Challenge_1 already lower in the back stack.
        startActivity(new Intent(ChallengeResult.this, Challenge_1.class));
    }

    public void onClickRematch(View view) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with no parent; the dialog supplies the container when builder.show() attaches
        // the view.
        View dialogLayout = inflater.inflate(R.layout.challenge_rematch, null);
        builder.setView(dialogLayout);
        builder.show();
    }

    public void onClickShare(View view) {
        Toast.makeText(ChallengeResult.this, "Sharing...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_result);
//        secure window and status_bar color settings:
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.pragathi_blue));
        View decorView = getWindow().getDecorView();
        int uiOptions = decorView.getSystemUiVisibility();
    }
}
